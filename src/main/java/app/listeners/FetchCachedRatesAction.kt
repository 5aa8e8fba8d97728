/*
 * Starts a cache load for canonicalCode on the background pool. A failure calls onFailure(true)
 * through ShowLoadingAction, and a raw response reaches successCallback with the flag true.
 */
package app.listeners

import app.activity.BaseActivity
import com.mivelor.calculator.common.bean.LatestRatesResponse

class FetchCachedRatesAction(
    private val activity: BaseActivity?,
    private val canonicalCode: String,
    private val successCallback: (LatestRatesResponse, Boolean) -> Unit,
    private val onFailure: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        RateRepository.fetchLatestRatesFromCache(
            activity,
            canonicalCode,
            ShowLoadingAction(onFailure),
            CacheRatesSuccessCallback(successCallback)
        )
    }
}
