/*
 * Keeps the currency list, the selected currencies and the rate fetches in one object.
 * Initialisers run in declaration order on first use, and the mutable list, LiveData and code map
 * are all built from allCurrencies, which is parsed from the asset first. Selected codes live in
 * AppSettings and are looked up in ratesByCode. API calls are queued with Retrofit's enqueue and
 * cache loads are handed to the background pool, delivering either rate maps (member forms) or raw
 * responses (extension forms).
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.exchange.ApiClients
import api.exchange.ExchangeRateCallback
import app.activity.BaseActivity
import com.mivelor.calculator.common.bean.Currency
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.common.bean.LatestRatesResponse
import org.apfloat.Apfloat
import retrofit2.Call
import analytics.AppSettings
import analytics.BackgroundExecutors
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

object RateRepository {

    @JvmField
    val TAG = RateRepository::class.simpleName

    @JvmField
    val latestRatesUrl = "api.exchangerate.host${File.separator}latest"

    /**
     * The currencies the app lists, shipped as assets/currencies.json.
     */
    val allCurrencies: List<Currency> = CalculatorApplication.applicationContext.assets
        .open("currencies.json").reader().use { ApiClients.gson.fromJson<List<Currency>>(it, CurrencyListType().type) }

    /**
     * A new list holding the same Currency objects, so adding to or removing from it leaves
     * allCurrencies as it was.
     */
    private val cachedRates: MutableList<Currency> = allCurrencies.toMutableList()

    /**
     * Holds the cachedRates list itself; changing that list does not notify observers unless a
     * value is set again.
     */
    val ratesLiveData = MutableLiveData<List<Currency>>(cachedRates)

    /**
     * The list the currency sheet filters; favourites first in postCurrencyLive.
     */
    val filteredCurrencies = ratesLiveData

    /**
     * Each emitted list is sorted into a new list, so the source keeps its order; the mapping runs
     * only while observed.
     */
    val postCurrencyLive: LiveData<List<Currency>> = filteredCurrencies.map { it.sortedWith(FavoriteFirstComparator()) }

    /**
     * If two currencies share a code, the later one in the asset wins.
     */
    @JvmField
    val ratesByCode: MutableMap<String, Currency> = allCurrencies.associateBy { it.code }.toMutableMap()

    /**
     * The favourite currency codes.
     */
    val favoriteCodes: MutableSet<String> = AppSettings.favoriteCurrencyCodes?.toMutableSet() ?: mutableSetOf()

    /**
     * The stored code must be a key of ratesByCode; a null or unknown code makes the cast throw
     * when the mapping runs.
     */
    val firstCurrencyLiveData: LiveData<Currency> = AppSettings.firstCurrencyCodeLivePref.map { ratesByCode[it] as Currency }
    val secondCurrencyLiveData: LiveData<Currency> = AppSettings.secondCurrencyCodeLivePref.map { ratesByCode[it] as Currency }

    private val baseCurrencyProvider = lazy {
        AppSettings.firstCurrencyCodeLivePref.map { it ?: "" }
    }
    private val targetCurrencyProvider = lazy {
        AppSettings.secondCurrencyCodeLivePref.map { it ?: "" }
    }

    /**
     * Side 1 stores the second currency, any other side the first one.
     */
    fun selectCurrency(side: Int, currency: Currency) {
        // For example, side 0 or side 2 both write firstCurrencyCode; only 1 selects the second.
        if (side == 1) AppSettings.secondCurrencyCode = currency.code else AppSettings.firstCurrencyCode = currency.code
    }

    @JvmStatic
    fun getBaseCurrency() : Currency? {
        // Gives null when the stored code has no entry, where firstCurrencyLiveData would throw
        // instead.
        return ratesByCode[AppSettings.firstCurrencyCode]
    }

    @JvmStatic
    fun getTargetCurrency() : Currency? {
        return ratesByCode[AppSettings.secondCurrencyCode]
    }

    /**
     * The response's rates as numbers, as the view model reads them.
     */
    fun toRates(response: LatestRatesResponse): Map<String, Apfloat> = response.rates.mapValues { Apfloat(it.value, 25) }

    /**
     * Returns once the call is queued; Retrofit later delivers the outcome to ApiFailureHandler or
     * ApiSuccessHandler, which receive the caller's callbacks.
     */
    fun fetchLatestRatesFromApi(
        activity: BaseActivity?,
        baseCurrencyCode: String,
        onFailure: () -> Unit,
        onSuccess: (Map<String, Apfloat>) -> Unit
    ) {
        Log.d(TAG, "getLatestRatesFromApi: baseCurrencyCode=$baseCurrencyCode")
        @Suppress("UNCHECKED_CAST")
        val call = ApiClients.exchangeRateApi.fetchLatestRates(baseCurrencyCode, 25) as Call<Any>
        call.enqueue(ExchangeRateCallback(
            ApiFailureHandler(baseCurrencyCode, onFailure),
            ApiSuccessHandler(activity, baseCurrencyCode, onFailure, onSuccess))
        )
    }

    /**
     * LoadRatesFromCacheTask calls onSuccess with the response already turned into a rate map by
     * toRates.
     */
    fun fetchLatestRatesFromCache(
        activity: BaseActivity?,
        baseCurrencyCode: String,
        onFailure: () -> Unit,
        onSuccess: (Map<String, Apfloat>) -> Unit
    ) {
        Log.d(TAG, "getLatestRatesFromCache: baseCurrencyCode=$baseCurrencyCode")
        // Loading is handed to the default background executor, and both callbacks go to
        // LoadRatesFromCacheTask.
        BackgroundExecutors.threadPool.execute(
            LoadRatesFromCacheTask(activity, baseCurrencyCode, onFailure) { response: LatestRatesResponse -> onSuccess(toRates(response)) }
        )
    }

    // A cache file older than six hours is treated as stale
    @JvmStatic
    fun isCacheValid(file: File): Boolean {
        // Any exception while reading the file, such as from exists or lastModified, makes the
        // result false.
        return try {
            if (!file.exists()) {
                Log.d(TAG, "isCacheValid=false cacheFile=$file does not exist")
                return false
            }

            val fileTime = Instant.ofEpochMilli(file.lastModified())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            val now = LocalDateTime.now()
            // Counts whole hours, rounded down: 5 h 59 min gives 5 and is valid, while 6 h 0 min
            // gives 6 and is not. A time in the future gives a negative count and counts as valid.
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

/**
 * The raw-response forms of the two fetches, as FetchApiRatesAction and FetchCachedRatesAction
 * call them: the response itself, not its rates as numbers. The object's own forms come first
 * for any callback that takes the rate map.
 */
fun RateRepository.fetchLatestRatesFromApi(
    activity: BaseActivity?,
    baseCurrencyCode: String,
    onFailure: () -> Unit,
    onResponse: (LatestRatesResponse) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    val call = ApiClients.exchangeRateApi.fetchLatestRates(baseCurrencyCode, 25) as Call<Any>
    // On success the response is handed to the pool for saving, and onResponse is called right
    // after without waiting for the save.
    call.enqueue(ExchangeRateCallback(ApiFailureHandler(baseCurrencyCode, onFailure)) { body ->
        val response = body as LatestRatesResponse
        // Both SaveRatesTask callbacks do nothing, so the save's outcome is not reported to the
        // caller.
        BackgroundExecutors.threadPool.execute(SaveRatesTask(activity, response, baseCurrencyCode, {}, {}))
        onResponse(response)
    })
}

fun RateRepository.fetchLatestRatesFromCache(
    activity: BaseActivity?,
    baseCurrencyCode: String,
    onFailure: () -> Unit,
    onResponse: (LatestRatesResponse) -> Unit
) {
    // Hands onResponse straight to LoadRatesFromCacheTask, with no conversion to a rate map and no
    // log line.
    BackgroundExecutors.threadPool.execute(LoadRatesFromCacheTask(activity, baseCurrencyCode, onFailure, onResponse))
}
