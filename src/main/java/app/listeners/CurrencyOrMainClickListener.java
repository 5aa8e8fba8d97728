/*
 * Click listener for two hosts, chosen by action. For 0 the host must be a
 * CurrencyConverterActivity, and the click swaps the stored currency pair. Otherwise the host must
 * be a MainActivity, and the click applies a backspace to the calculator editor.
 */
package app.listeners;

import android.view.View;

import app.activity.BaseActivity;

import com.mivelor.calculator.common.bean.Currency;
import com.mivelor.calculator.currency.CurrencyConverterActivity;
import com.mivelor.calculator.main.CalculatorEditor;
import com.mivelor.calculator.main.MainActivity;

import analytics.AppSettings;
import app.ui.listeners.BackspaceAction;
import app.binding.MainScreenBinding;

public final class CurrencyOrMainClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity host;

    public CurrencyOrMainClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseActivity baseActivity = this.host;
        switch (i) {
            case 0:
                CurrencyConverterActivity currencyConverterActivity = (CurrencyConverterActivity) baseActivity;
                Currency baseCurrency = RateRepository.INSTANCE.getBaseCurrency();
                Currency targetCurrency = RateRepository.INSTANCE.getTargetCurrency();
                // If either currency is unset there is nothing to swap, so the click is ignored.
                if (baseCurrency == null || targetCurrency == null) {
                    return;
                }
                // The target code becomes the first code and the base code becomes the second.
                // converterReady is false only while the first code is written and is true again
                // before the second is written, and this order is kept.
                currencyConverterActivity.getViewModel().setConverterReady(false);
                String targetCode = targetCurrency.getCode();
                AppSettings.SettingsProperties.setFirstCurrencyCode(targetCode);
                currencyConverterActivity.getViewModel().setConverterReady(true);
                String baseCode = baseCurrency.getCode();
                AppSettings.SettingsProperties.setSecondCurrencyCode(baseCode);
                return;
            default:
                MainActivity mainActivity = (MainActivity) baseActivity;
                MainScreenBinding mainScreenBinding = mainActivity.binding;
                CalculatorEditor calculatorEditor = mainScreenBinding.editor;
                BackspaceAction action = new BackspaceAction(mainActivity, calculatorEditor);
                calculatorEditor.applyEditWithLineBreaks(action);
                // After a backspace, large-result mode is switched off only while the main view
                // model reports enabled; otherwise the setting is left as it was.
                if (mainActivity.getMainViewModel().isEnabled()) {
                    AppSettings.SettingsProperties.setLargeResultMode(false);
                    return;
                }
                return;
        }
    }
}
