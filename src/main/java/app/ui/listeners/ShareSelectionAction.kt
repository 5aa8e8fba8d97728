/*
 * Shares the editor's current selection by passing its bounds to InputRules.forEachOrderedRange
 * with a ShareRangeAction; returns false, like the copy action.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor

class ShareSelectionAction(
    private val editor: CalculatorEditor
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        InputRules.forEachOrderedRange(
            editor.selectionStart,
            editor.selectionEnd,
            ShareRangeAction(editable, editor)
        )
        return false
    }

}
