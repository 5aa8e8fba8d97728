/*
 * Runs the activity's view setup with a block that re-checks the current currency pair in forced
 * mode. A forced check fetches only if no rates were requested yet.
 */
package app.listeners

import com.mivelor.calculator.currency.CurrencyConverterActivity

class ConverterSetupAction(
    private val activity: CurrencyConverterActivity,
    private val viewModel: CurrencyChooserViewModel
) : () -> Unit {
    override fun invoke() {
        activity.doSetupView {
            viewModel.onCurrenciesChanged(viewModel.firstCurrency.value, viewModel.secondCurrency.value, true)
        }
    }
}
