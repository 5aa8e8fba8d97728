package app.listeners

import android.util.Log

/**
 * Logs the failed request for the base code, then calls onFailure.
 */
class ApiFailureHandler(
    private val baseCurrencyCode: String,
    private val onFailure: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Log.d(RateRepository.TAG, "getLatestRatesFromApi: baseCurrencyCode=$baseCurrencyCode onFailure: $t")
        onFailure()
    }
}
