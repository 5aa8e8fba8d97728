package app.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import analytics.AppSettings
import analytics.CompositeAnalytics

class CalculatorViewModel(application: Application) : AndroidViewModel(application) {

    val basicState = AppSettings.soundOnLivePref
    val scientificState = AppSettings.scientificStatePref

    val historyState = AppSettings.historyStatePref

    val isLoading = MutableLiveData(false)

    val settingsState = AppSettings.settingsStatePref

    var purchaseReady = false
    var basicPending = false
    var scientificPending = false
    var basicLogged = false
    var scientificLogged = false

    /**
     * Each calculator type is logged at most once per view model instance, and only once
     * purchaseReady is true. Pending flags set earlier are logged on the next call after that.
     */
    fun logCalculatorUsage() {
        if (purchaseReady) {
            if (basicPending && !basicLogged) {
                CompositeAnalytics.AnalyticsEvents.logCalculatorUsage("basic_calculator")
                basicLogged = true
            }
            if (scientificPending && !scientificLogged) {
                CompositeAnalytics.AnalyticsEvents.logCalculatorUsage("scientific_calculator")
                scientificLogged = true
            }
        }
    }

}
