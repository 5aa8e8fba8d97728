/*
 * Clears the given text, turns off large-result mode and always returns true.
 */
package app.ui.listeners

import android.text.Editable
import analytics.AppSettings

object ClearEditableLambda :
    (Editable) -> Boolean {
    override fun invoke(it: Editable) =
        true.apply {
            it.clear()
            AppSettings.largeResultMode = false
        }
}
