/*
 * Intercepts Back before the keyboard sees it: the handler detaches itself, leaves edit mode and
 * consumes the key; other keys pass through.
 */
package app.feedback

import android.view.KeyEvent

class KeyPreImeHandler(
    private val owner: ComposerView,
) : (Int, KeyEvent?) -> Boolean {

    override fun invoke(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.input.setKeyPreImeListener(null)
            owner.exitEditMode()
            return true
        }
        return false
    }
}
