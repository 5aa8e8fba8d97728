/*
 * Adapts a one-argument rates callback to successCallback, always passing true as the second
 * argument.
 */
package app.listeners

import com.mivelor.calculator.common.bean.LatestRatesResponse

class CacheRatesSuccessCallback(
    private val successCallback: (LatestRatesResponse, Boolean) -> Unit
) : (LatestRatesResponse) -> Unit {

    override fun invoke(latestRates: LatestRatesResponse) {
        successCallback(latestRates, true)
    }
}
