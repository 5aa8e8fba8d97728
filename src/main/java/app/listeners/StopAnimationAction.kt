/*
 * Stops the activity's animated icon, if any, and marks loading as finished. Setting isLoading's
 * value directly requires the main thread.
 */
package app.listeners

import com.mivelor.calculator.currency.CurrencyConverterActivity

class StopAnimationAction(
    private val activity: CurrencyConverterActivity,
    private val viewModel: CurrencyChooserViewModel
) : () -> Unit {
    override fun invoke() {
        activity.run {
            getAnimatedIcon()?.stop()
            viewModel.isLoading.value = false
        }
    }
}
