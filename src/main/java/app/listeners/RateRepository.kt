package app.listeners

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.exchange.ApiClients
import api.exchange.ExchangeRateCallback
import app.activity.BaseActivity
import com.mivelor.calculator.common.bean.Currency
import com.mivelor.calculator.common.bean.LatestRatesResponse
import analytics.AppSettings
import analytics.BackgroundExecutors
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Latest rates, lookup tables and the base and target currencies chosen in settings.
 */
object RateRepository {

    private val TAG = RateRepository::class.simpleName

    private val latestRatesUrl = "api.exchangerate.host${File.separator}latest"

    private val cachedRates: MutableList<Currency> = mutableListOf()

    val ratesLiveData = MutableLiveData<List<Currency>>(cachedRates)

    private val ratesByCode: MutableMap<String, Currency> = mutableMapOf()

    private val ratesSet: MutableSet<String> = mutableSetOf()

    /**
     * Rebuilds ratesByCode and ratesSet on every emission, so both hold only the latest list, and
     * only while this mapped LiveData has an observer.
     */
    val ratesLiveDataMapped = ratesLiveData.map { data ->
        ratesByCode.clear()
        ratesByCode.putAll(data.associateBy { it.code })
        ratesSet.clear()
        ratesSet.addAll(data.map { it.code })
        data
    }

    private val baseCurrencyProvider = lazy {
        AppSettings.bridgedStringBaseCurrencyCode.map { it ?: "" }
    }
    private val targetCurrencyProvider = lazy {
        AppSettings.bridgedStringTargetCurrencyCode.map { it ?: "" }
    }

    /**
     * Returns null until a list containing the stored base code has passed through
     * ratesLiveDataMapped.
     */
    fun getBaseCurrency() : Currency? {
        return ratesByCode[AppSettings.baseCurrencyCode]
    }

    fun getTargetCurrency() : Currency? {
        return ratesByCode[AppSettings.targetCurrencyCode]
    }

    fun fetchLatestRatesFromApi(
        activity: BaseActivity?,
        baseCurrencyCode: String,
        onFailure: () -> Unit,
        onSuccess: (LatestRatesResponse) -> Unit
    ) {
        Log.d(TAG, "getLatestRatesFromApi: baseCurrencyCode=$baseCurrencyCode")
        val call = ApiClients.exchangeRateApi.getLatestRates(baseCurrencyCode, 25)
        call.v(ExchangeRateCallback(
            ApiFailureHandler(baseCurrencyCode, onFailure),
            ApiSuccessHandler(activity, baseCurrencyCode, onFailure, onSuccess))
        )
    }

    fun fetchLatestRatesFromCache(
        activity: BaseActivity?,
        baseCurrencyCode: String,
        onFailure: () -> Unit,
        onSuccess: (LatestRatesResponse) -> Unit
    ) {
        Log.d(TAG, "getLatestRatesFromCache: baseCurrencyCode=$baseCurrencyCode")
        // Loading is handed to the default background executor, and both callbacks go to
        // CachedRatesLoadTask.
        BackgroundExecutors.defaultExecutor.execute(
            CachedRatesLoadTask(activity, baseCurrencyCode, onFailure, onSuccess)
        )
    }

    // A cache file older than six hours is treated as stale
    fun isCacheValid(file: File): Boolean {
        return try {
            if (!file.exists()) {
                Log.d(TAG, "isCacheValid=false cacheFile=$file does not exist")
                return false
            }

            // Both times are taken as local time in the system zone before the hours are counted.
            val fileTime = Instant.ofEpochMilli(file.lastModified())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            val now = LocalDateTime.now()
            // HOURS.between truncates, so a file written 5h59m ago counts as 5 and is valid, while
            // 6h10m counts as 6 and is stale.
            val duration = ChronoUnit.HOURS.between(fileTime, now)
            val valid = duration < 6
            if (!valid) {
                Log.d(TAG, "isCacheValid=false cacheFile=$file hours=$duration")
            } else {
                Log.d(TAG, "isCacheValid=true cacheFile=$file")
            }
            valid
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "isCacheValid=false cacheFile=$file exception=$e")
            false
        }
    }
}
