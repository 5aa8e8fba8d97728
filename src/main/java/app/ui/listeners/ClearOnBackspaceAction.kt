/*
 * Clears the whole editable on backspace, logs it as backspace_as_ac, and always reports the key
 * consumed.
 */
package app.ui.listeners

import android.text.Editable
import analytics.CompositeAnalytics

object ClearOnBackspaceAction : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        CompositeAnalytics.logOperatorUsage("backspace_as_ac")
        editable.clear()
        return true
    }

}
