package app.listeners

import analytics.BackgroundExecutors
import api.exchange.SuccessfulBody
import app.activity.BaseActivity
import com.mivelor.calculator.common.bean.LatestRatesResponse
import org.apfloat.Apfloat

/**
 * Saves the received rates to the cache file of the base code, and hands them on as numbers.
 */
class ApiSuccessHandler(
    private val activity: BaseActivity?,
    private val baseCurrencyCode: String,
    private val onFailure: () -> Unit,
    private val onSuccess: (Map<String, Apfloat>) -> Unit
) : (SuccessfulBody) -> Unit {
    override fun invoke(body: SuccessfulBody) {
        val response = body as LatestRatesResponse
        BackgroundExecutors.threadPool.execute(SaveRatesTask(activity, response, baseCurrencyCode, {}, {}))
        onSuccess(RateRepository.toRates(response))
    }
}
