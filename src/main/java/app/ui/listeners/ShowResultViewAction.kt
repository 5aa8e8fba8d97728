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
        resultView.setLargeResultMode(AppSettings.SettingsProperties.isLargeResultMode)

        // While a paste check is pending, nothing here runs: the animators stay off and
        // resultShown is left unset.
        if (!activity.pendingPasteCheck) {
            activity.mainViewModel.historyVisibleState.value?.let {
                resultView.setErrorMode(it)
            }

            result?.let {
                // An error description takes precedence over the value. A record is still added to
                // resultRecords when it has neither.
                val errorDescription = it.describeError()
                if (errorDescription != null) {
                    resultView.setErrorMessage(errorDescription)
                } else {
                    it.value?.let { value -> resultView.setResult(value) }
                }
                state.resultRecords.add(it)
            }

            AppUtils.setLayoutWeightAnimatorEnabled(resultView, true)
            resultView.setTextSizeAnimatorEnabled(true)

            activity.resultShown = true
        }
    }

}
