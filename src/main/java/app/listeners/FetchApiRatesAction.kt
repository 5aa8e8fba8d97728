/*
 * Starts an API fetch for canonicalCode. A failure calls onFailure(false) through
 * HideLoadingAction, and a raw response reaches successCallback with the flag false.
 */
package app.listeners

import app.activity.BaseActivity
import com.mivelor.calculator.common.bean.LatestRatesResponse

class FetchApiRatesAction(
    private val activity: BaseActivity?,
    private val canonicalCode: String,
    private val successCallback: (LatestRatesResponse, Boolean) -> Unit,
    private val onFailure: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Resolves to the raw-response extension, because the callback takes a LatestRatesResponse
        // rather than a rate map.
        RateRepository.fetchLatestRatesFromApi(
            activity,
            canonicalCode,
            HideLoadingAction(onFailure),
            CacheRatesFailureCallback(successCallback)
        )
    }
}
