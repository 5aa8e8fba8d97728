package observing

import androidx.lifecycle.Observer
import com.mivelor.calculator.main.MainActivity

/**
 * Observer of large-result mode (kind 4): the editor follows it, as LogCallback(3) does for the
 * result view.
 */
class ObserverCallback(private val kind: Int, private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.editor.largeResultMode = value
    }
}
