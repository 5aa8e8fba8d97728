/*
 * Ignores the converted flag and hands target, value, the view model and onResult to a
 * ConvertAmountTask run on singleThreadExecutor.
 */
package app.listeners

import analytics.BackgroundExecutors
import org.apfloat.Apfloat

class RateUpdateHandler(
    private val target: String,
    private val viewModel: CurrencyChooserViewModel,
    private val onResult: (String) -> Unit
) : (Apfloat, Boolean) -> Unit {

    override fun invoke(value: Apfloat, converted: Boolean) {
        BackgroundExecutors.singleThreadExecutor.execute(
            ConvertAmountTask(target, value, viewModel, onResult)
        )
    }
}
