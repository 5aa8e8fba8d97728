/*
 * Opens a CurrencyChooserDialog on the given converter activity when clicked, and tells the dialog
 * which selector side, the stored position, it is choosing for.
 */
package app.listeners;

import android.view.View;

import com.mivelor.calculator.currency.CurrencyConverterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyChooseClickListener implements View.OnClickListener {
    public final CurrencyConverterActivity activity;
    public final int position;

    public CurrencyChooseClickListener(CurrencyConverterActivity currencyConverterActivity, int i) {
        this.activity = currencyConverterActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        String str = CurrencyConverterActivity.TAG;
        androidx.fragment.app.FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CurrencyChooserDialog newInstance = new CurrencyChooserDialog();
        newInstance.setSelectorSide(this.position);
        // A new dialog is created on every click and shown under the tag
        // CurrencyChooseDialogFragment in the activity's support fragment manager.
        newInstance.show(activity.getSupportFragmentManager(), "CurrencyChooseDialogFragment");
    }
}
