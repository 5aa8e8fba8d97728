/*
 * One click listener serves two screens, and action chooses the behavior. Action 0 logs a manual
 * refresh and refetches rates for the stored currency pair on a CurrencyConverterActivity. Any
 * other action starts DiscountCalculatorActivity from a ChooseCalculatorDialogFragment and then
 * dismisses that dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivelor.calculator.common.bean.Currency;
import com.mivelor.calculator.currency.CurrencyConverterActivity;
import com.mivelor.calculator.discount.DiscountCalculatorActivity;

import analytics.CompositeAnalytics;
import app.ui.listeners.ChooseCalculatorDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * target must match action: a CurrencyConverterActivity for 0 and a
     * ChooseCalculatorDialogFragment otherwise, or the cast in onClick throws ClassCastException.
     */
    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                CurrencyConverterActivity currencyConverterActivity = (CurrencyConverterActivity) obj;
                CompositeAnalytics.Companion.logCurrencyConverter("refresh_manually");
                CurrencyChooserViewModel viewModel = currencyConverterActivity.getViewModel();
                Currency baseCurrency = RateRepository.INSTANCE.getBaseCurrency();
                Currency targetCurrency = RateRepository.INSTANCE.getTargetCurrency();
                // If either currency of the pair is not set yet, the refresh is still logged but
                // nothing is fetched.
                if (baseCurrency != null && targetCurrency != null) {
                    viewModel.fetchBothRates(baseCurrency, targetCurrency, true);
                    return;
                }
                return;
            default:
                ChooseCalculatorDialogFragment chooseCalculatorDialogFragment = (ChooseCalculatorDialogFragment) obj;
                int i2 = ChooseCalculatorDialogFragment.DEFAULT_INDEX;
                Context context = chooseCalculatorDialogFragment.getContext();
                // With no context the activity is not started, but dismiss() still runs afterwards.
                if (context != null) {
                    Intent intent = new Intent(context, DiscountCalculatorActivity.class);
                    context.startActivity(intent);
                }
                chooseCalculatorDialogFragment.dismiss();
                return;
        }
    }
}
