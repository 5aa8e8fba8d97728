/*
 * Keeps the two chosen currencies and decides when to fetch exchange rates for them. Changes to
 * either currency reach onCurrenciesChanged, which compares the pair with the last one seen and
 * may call fetchBothRates. fetchBothRates clears the editors and asks fetchRate for both
 * directions. fetchRate loads rates through the repository with the activity from
 * converterProvider; it tries the API or the cache first depending on the forced flag and falls
 * back to the other. Hints, editor contents and the enabled flag are driven from here through the
 * provider lambdas and LiveData fields.
 */
package app.listeners

import android.util.Log
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.activity.BaseActivity
import app.listeners.RateRepository as CurrencyRepository
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.common.bean.Currency
import org.apfloat.Apfloat

class CurrencyChooserViewModel : ViewModel() {

    /**
     * These are optional hooks set from outside. While one is null the step that uses it is
     * skipped, and fetchRate does nothing without an activity.
     */
    var converterProvider: (() -> BaseActivity?)? = null
    var firstEditorProvider: (() -> EditText?)? = null
    var secondEditorProvider: (() -> EditText?)? = null
    var clearFirstEditor: (() -> Unit)? = null
    var clearSecondEditor: (() -> Unit)? = null

    var pendingCount = 0
    /**
     * Turns true after the first forced fetch. From then on, currency changes run unforced and
     * fetch only when the pair differs.
     */
    var ratesRequested = false
    /**
     * The pair seen by the last onCurrenciesChanged call, recorded even when one side is null.
     */
    private var lastFromCurrency: Currency? = null
    private var lastToCurrency: Currency? = null

    val firstCurrency: LiveData<Currency> = CurrencyRepository.firstCurrencyLiveData
    val secondCurrency: LiveData<Currency> = CurrencyRepository.secondCurrencyLiveData

    var converterReady = true

    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<CharSequence>()

    val convertedValue: MediatorLiveData<Apfloat?> = MediatorLiveData()
    /**
     * The first two hold the rate as text (empty without a rate); inputState tells whether there
     * is one.
     */
    val formattedValue: LiveData<String> =
        convertedValue.map { value -> value?.toString() ?: "" }
    val displayValue: LiveData<String> =
        formattedValue.map { value -> value }
    val inputState: LiveData<Boolean> =
        displayValue.map { value -> value.isNotEmpty() }
    private val defaultHint: String =
        CalculatorApplication.applicationContext.getString(R.string.currency_editor_hint_default)
    val firstHint = MutableLiveData(defaultHint)
    val secondHint = MutableLiveData(defaultHint)
    val fieldEnabled = MutableLiveData(false)

    /**
     * A change to either currency re-runs the check, forced until rates were requested.
     */
    init {
        // MediatorLiveData listens to its sources only while it has an active observer, so these
        // checks run only while convertedValue is observed.
        convertedValue.apply {
            addSource(firstCurrency) {
                onCurrenciesChanged(firstCurrency.value, secondCurrency.value, !ratesRequested)
            }
            addSource(secondCurrency) {
                onCurrenciesChanged(firstCurrency.value, secondCurrency.value, !ratesRequested)
            }
        }
    }

    /**
     * When enabled, the first hint shows "1" and the second shows the formatted rate, pairing one
     * unit of the first currency with the rate. When disabled, the default hints return and both
     * editors are emptied.
     */
    fun updateEditors(enabled: Boolean) {
        firstHint.apply {
            value = if (enabled) "1" else defaultHint
        }
        secondHint.apply {
            value = if (enabled) formattedValue.value else defaultHint
        }
        fieldEnabled.value = enabled
        if (!enabled) {
            firstEditorProvider?.invoke()?.editableText?.clear()
            secondEditorProvider?.invoke()?.editableText?.clear()
        }
    }

    fun onCurrenciesChanged(
        fromCurrency: Currency?,
        toCurrency: Currency?,
        forceCallback: Boolean,
    ) {
        // Trace: a forced call with USD and EUR fetches only if no rates were requested yet. An
        // unforced call with USD and JPY after USD and EUR fetches because the second currency
        // changed. The same pair again fetches nothing.
        if (fromCurrency != null && toCurrency != null) {
            if (forceCallback) {
                if (!ratesRequested) {
                    fetchBothRates(fromCurrency, toCurrency, true)
                    // This is set only after fetchBothRates returns, so callbacks it runs
                    // synchronously still see false.
                    ratesRequested = true
                }
            } else if (fromCurrency != lastFromCurrency || toCurrency != lastToCurrency) {
                fetchBothRates(fromCurrency, toCurrency, false)
            }
        }
        lastFromCurrency = fromCurrency
        lastToCurrency = toCurrency
    }

    fun fetchRate(
        fromCurrency: Currency,
        toCurrency: Currency,
        forceCallback: Boolean,
        onSuccess: (Apfloat, Boolean) -> Unit,
        onFailure: (Boolean) -> Unit
    ) {
        if (converterReady) {
            converterProvider?.invoke()?.run {
                val fromCurrencyCode = fromCurrency.code
                val toCurrencyCode = toCurrency.code
                Log.d(
                    CurrencyRepository.TAG,
                    "getRate: fromCurrencyCode=$fromCurrencyCode toCurrencyCode=$toCurrencyCode"
                )
                // rates is keyed by currency code. A missing target code counts as a failure.
                // isLatest is true when the rates came from the API and false when they came from
                // the cache.
                val onRatesLoaded = { rates: Map<String, Apfloat>, isLatest: Boolean ->
                    val rate = rates[toCurrencyCode]
                    rate?.let {
                        onSuccess(rate, isLatest)
                    } ?: kotlin.run {
                        Log.e(CurrencyRepository.TAG, "onSuccess: no rate for $toCurrencyCode")
                        onFailure(isLatest)
                    }
                }
                // Shadows the onFailure parameter with a wrapper that logs the pair before passing
                // the flag on.
                val onFailure = RateFailureHandler(fromCurrencyCode, toCurrencyCode, onFailure)
                // When both sources fail, the flag passed to onFailure equals forceCallback.
                if (forceCallback) {
                    // Latest rates first, cached ones if they cannot be loaded
                    CurrencyRepository.fetchLatestRatesFromApi(
                        this, fromCurrencyCode,
                        {
                            CurrencyRepository.fetchLatestRatesFromCache(
                                this, fromCurrencyCode,
                                { onFailure(true) },
                                { rates -> onRatesLoaded(rates, false) }
                            )
                        },
                        { rates -> onRatesLoaded(rates, true) }
                    )
                } else {
                    // Cached rates first, latest ones if none are cached
                    CurrencyRepository.fetchLatestRatesFromCache(
                        this, fromCurrencyCode,
                        {
                            CurrencyRepository.fetchLatestRatesFromApi(
                                this, fromCurrencyCode,
                                { onFailure(false) },
                                { rates -> onRatesLoaded(rates, true) }
                            )
                        },
                        { rates -> onRatesLoaded(rates, false) }
                    )
                }
            }
        }
    }

    fun fetchBothRates(
        fromCurrency: Currency, toCurrency: Currency, forceCallback: Boolean
    ) {
        // The first editor is emptied before the request, and the second only once the forward
        // rate arrives, through the onSuccess shared by both handlers.
        clearFirstEditor?.invoke()
        val onSuccess: () -> Unit = {
            clearSecondEditor?.invoke()
        }
        fetchRate(
            fromCurrency, toCurrency, forceCallback,
            RateApplyHandler(this, forceCallback, onSuccess),
            FatalErrorHandler(this, forceCallback, onSuccess)
        )
        // The reverse direction is requested with callbacks that do nothing, so its result never
        // reaches the editors or hints here.
        fetchRate(
            toCurrency, fromCurrency, forceCallback,
            { _, _ -> }, { _ -> }
        )
    }
}
