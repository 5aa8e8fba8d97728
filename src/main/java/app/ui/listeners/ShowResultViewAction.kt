/*
 * Fills the result view from a stored record when invoked. It applies the large-result setting,
 * sets error mode from the history visibility state, and shows either an error message or the
 * value. It then publishes the record and turns the animators on. Everything except the
 * large-result setting is skipped while a paste check is pending.
 */
package app.ui.listeners

import app.util.AppUtils
import com.mivelor.calculator.main.MainActivity
import com.mivelor.calculator.main.ResultView
import analytics.AppSettings

class ShowResultViewAction(
    private val resultView: ResultView,
    private val activity: MainActivity,
    private val result: ResultRecord?,
    private val state: MainViewModel
) : () -> Unit {

    override fun invoke() {
        resultView.largeResultMode = AppSettings.SettingsProperties.largeResultMode

        // pendingPasteCheck is set by RestoreEditorStateAction before it submits a saved
        // expression.
        if (!activity.pendingPasteCheck) {
            activity.mainViewModel.historyVisibleState.value?.let {
                resultView.errorMode = it
            }

            result?.let {
                // An error description takes precedence over the value. A record is still kept in
                // pendingResults when it has neither.
                val errorDescription = it.describeError()
                if (errorDescription != null) {
                    resultView.setErrorMessage(errorDescription)
                } else {
                    it.result?.let { value -> resultView.setResult(value) }
                }
                state.pendingResults.value = it
            }

            AppUtils.setLayoutWeightAnimatorEnabled(resultView, true)
            resultView.textSizeAnimatorEnabled = true

            activity.resultShown = true
        }
    }

}
