/*
 * Failure callback that logs a debug line naming the currency pair, then passes its flag unchanged
 * to the wrapped onFailure.
 */
package app.listeners

import android.util.Log
import app.listeners.RateRepository as CurrencyRepository

class RateFailureHandler(
    val fromCurrencyCode: String,
    val toCurrencyCode: String,
    val onFailure: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(forceCallback: Boolean) {
        Log.d(
            CurrencyRepository.TAG,
            "getRate: fromCurrencyCode=$fromCurrencyCode toCurrencyCode=$toCurrencyCode onFailure: failed to getLatestRates"
        )
        onFailure(forceCallback)
    }
}
