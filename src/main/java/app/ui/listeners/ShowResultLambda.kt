/*
 * Runs ShowResultViewAction for the given view, activity, result and view model. Any Exception it
 * throws is printed and reported to Crashlytics instead of propagating.
 */
package app.ui.listeners

import com.mivelor.calculator.main.MainActivity
import com.mivelor.calculator.main.ResultView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ShowResultLambda(
    private val view: ResultView,
    private val activity: MainActivity,
    private val result: ResultRecord?,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            ShowResultViewAction(view, activity, result, viewModel).invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
