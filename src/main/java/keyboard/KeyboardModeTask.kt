package keyboard

import com.mivelor.calculator.main.MainActivity

/**
 * Posted once the keyboard transition is built (kind 1): inflates the keypad that is not shown,
 * so its scene is ready for the first switch, then reports the keys ready, so that the sound and
 * haptic settings are applied to all of them.
 */
class KeyboardModeTask(
    private val activity: MainActivity,
    private val scientific: Boolean,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (scientific) {
            if (activity.simpleKeyboardHolder == null) activity.setupSimpleKeyboard()
        } else if (activity.scientificKeyboardHolder == null) {
            activity.setupScientificKeyboard()
        }
        activity.mainViewModel.historyEnabledState.value = true
    }
}
