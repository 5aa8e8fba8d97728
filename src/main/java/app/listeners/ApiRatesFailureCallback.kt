/*
 * Adapts a one-argument rates callback to successCallback, always passing false as the second
 * argument.
 */
package app.listeners

import com.mivelor.calculator.common.bean.LatestRatesResponse

class ApiRatesFailureCallback(
    private val successCallback: (LatestRatesResponse, Boolean) -> Unit
) : (LatestRatesResponse) -> Unit {

    override fun invoke(latestRates: LatestRatesResponse) {
        successCallback(latestRates, false)
    }
}
