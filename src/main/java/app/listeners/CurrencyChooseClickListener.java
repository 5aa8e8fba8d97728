package app.listeners;

import android.view.View;

import com.mivelor.calculator.currency.CurrencyConverterActivity;

import runtime.NullChecks;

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
        androidx.fragment.app.p activity = this.activity;
        NullChecks.checkParameter("this$0", activity);
        CurrencyChooserDialog newInstance = new CurrencyChooserDialog();
        // selectorSide is set before the dialog is shown, so it carries this listener's position
        // from the start.
        newInstance.selectorSide = this.position;
        newInstance.W(activity.p(), "CurrencyChooseDialogFragment");
    }
}
