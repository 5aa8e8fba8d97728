package feedback

import androidx.lifecycle.Observer
import app.ui.listeners.UpdateResultAction
import com.mivelor.calculator.main.MainActivity

/**
 * Observes the decimal-places setting: re-formats the result and the "lastResult" numbers of the
 * editor with the new number of places.
 */
class FeedbackDatabase(private val activity: MainActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (!activity.resultShown) return
        activity.binding.editor.applyEditWithLineBreaks(UpdateResultAction(activity.binding, activity))
    }
}
