package future

import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.mivelor.calculator.main.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Observer of the scientific-keyboard pref (kind 5): on a change against the shown mode, goes to
 * the other keypad's scene with the keyboard transition.
 */
class FutureObserver(
    private val shownScientific: Ref.BooleanRef,
    private val kind: Int,
    private val activity: MainActivity
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value == shownScientific.element) return
        shownScientific.element = value
        if (value && activity.scientificKeyboardHolder == null) activity.setupScientificKeyboard()
        if (!value && activity.simpleKeyboardHolder == null) activity.setupSimpleKeyboard()
        val scene = if (value) activity.scientificKeyboardHolder else activity.simpleKeyboardHolder
        TransitionManager.go(scene!!, activity.historyPanelHolder)
    }
}
