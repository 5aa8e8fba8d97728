/*
 * Opens the unit converter for one quantity picked in the choose-calculator dialog, passing
 * quantityKey as an intent extra, and then closes the dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;

public final class UnitConverterClickListener implements View.OnClickListener {
    public final ChooseCalculatorDialogFragment fragment;
    public final String quantityKey;

    public UnitConverterClickListener(ChooseCalculatorDialogFragment chooseCalculatorDialogFragment, String quantityKey) {
        this.fragment = chooseCalculatorDialogFragment;
        this.quantityKey = quantityKey;
    }

    @Override
    public final void onClick(View view) {
        ChooseCalculatorDialogFragment chooseCalculatorDialogFragment = this.fragment;
        String str = this.quantityKey;
        Context context = chooseCalculatorDialogFragment.getContext();
        // getContext() is null while the fragment is detached; in that case no activity starts,
        // but the dialog is still dismissed.
        if (context != null) {
            Intent intent = new Intent(context, UnitConverterActivity.class);
            intent.putExtra("quantityKey", str);
            context.startActivity(intent);
        }
        chooseCalculatorDialogFragment.dismiss();
    }
}
