package com.mivelor.calculator.common.bean

import analytics.AppSettings
import app.listeners.RateRepository as CurrencyRepository

/**
 * Code "EUR" gives "ic_currency_eur".
 */
data class Currency(
    val code: String,
    val name: String
) {
    fun getFullName() = "$name ($code)"

    fun getIconDrawableName() = "ic_currency_${code.lowercase()}"

    /**
     * True when code is in CurrencyRepository.favoriteCodes; setting edits that set in place and saves
     * it as the favorite currency codes.
     */
    var favorite: Boolean
        get() = CurrencyRepository.favoriteCodes.contains(code)
        set(value) {
            if (value) {
                val currencies = CurrencyRepository.favoriteCodes
                currencies.add(code)
                AppSettings.favoriteCurrencyCodes = currencies
                // Re-emit the current value so observers are notified
                CurrencyRepository.ratesLiveData.value = CurrencyRepository.ratesLiveData.value
            } else {
                val currencies = CurrencyRepository.favoriteCodes
                currencies.remove(code)
                AppSettings.favoriteCurrencyCodes = currencies
                // Re-emit the current value so observers are notified
                CurrencyRepository.ratesLiveData.value = CurrencyRepository.ratesLiveData.value
            }
        }
}
