/*
 * Exposes the calculator screen's observable state, taken from AppSettings live preferences,
 * together with flags that gate per-open usage analytics. Each calculator kind is logged at most
 * once until resetCheckers clears the logged flags, and nothing is logged until purchaseReady is
 * true.
 */
package app.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import analytics.AppSettings
import analytics.CompositeAnalytics

class CalculatorViewModel(application: Application) : AndroidViewModel(application) {

    val basicState = AppSettings.soundOnLivePref
    val scientificState = AppSettings.hapticOnLivePref

    val historyState = AppSettings.decimalPlacesLivePref

    val isLoading = MutableLiveData(false)

    val settingsState = AppSettings.showQuestionnaireButtonLivePref

    var purchaseReady = false
    var basicPending = false
    var scientificPending = false
    var basicLogged = false
    var scientificLogged = false

    /**
     * Re-arms the once-per-open usage logging at the start of each app open.
     */
    fun resetCheckers() {
        basicPending = false
        scientificPending = false
        basicLogged = false
        scientificLogged = false
    }

    fun logCalculatorUsage() {
        // A call made while purchaseReady is false logs nothing but leaves the pending flags set,
        // so a later call made after it turns true still sends them.
        if (purchaseReady) {
            // The logged flag makes repeated calls in the same open a no-op for that kind.
            if (basicPending && !basicLogged) {
                CompositeAnalytics.logCalculatorUsage("basic_calculator")
                basicLogged = true
            }
            if (scientificPending && !scientificLogged) {
                CompositeAnalytics.logCalculatorUsage("scientific_calculator")
                scientificLogged = true
            }
        }
    }

}
