/*
 * Handles backspace. When the view model's isEnabled flag is set, the whole expression is cleared.
 * Otherwise the range deletion is delegated to InputRules.forEachOrderedRange with
 * calculator.input.BackspaceAction. Analytics records which case applied, and the method always
 * reports the key as consumed.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity
import analytics.CompositeAnalytics

class BackspaceAction(
    private val activity: MainActivity,
    private val editor: CalculatorEditor
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        if (activity.mainViewModel.isEnabled) {
            CompositeAnalytics.logOperatorUsage("backspace_as_ac")
            editable.clear()
        } else {
            // The analytics label depends on the caret: a non-empty selection, a caret at the end
            // of the text, or a caret somewhere inside it.
            when {
                editor.selectionStart != editor.selectionEnd -> {
                    CompositeAnalytics.logUserAction("delete")
                }
                editor.selectionStart == editable.length -> {
                    CompositeAnalytics.logOperatorUsage("backspace_end_of_expression")
                }
                else -> {
                    CompositeAnalytics.logOperatorUsage("backspace_inside_of_expression")
                }
            }

            // Every non-clearing branch ends in the same deletion: the selection, or the
            // character before the caret.
            InputRules.forEachOrderedRange(
                editor.selectionStart,
                editor.selectionEnd,
                calculator.input.BackspaceAction(editable)
            )
        }

        return true
    }

}
