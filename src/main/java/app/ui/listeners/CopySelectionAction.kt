/*
 * Copies the editor's current selection by passing its bounds to InputRules.forEachOrderedRange
 * with a CopyRangeAction; it returns false, where the cut action returns true.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor

class CopySelectionAction(
    private val editor: CalculatorEditor
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        InputRules.forEachOrderedRange(
            editor.selectionStart,
            editor.selectionEnd,
            CopyRangeAction(editable, editor)
        )
        return false
    }

}
