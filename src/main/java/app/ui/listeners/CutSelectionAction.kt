/*
 * Cuts the editor's current selection by handing its bounds to InputRules.forEachOrderedRange with
 * a CutRangeAction, which captures and then deletes the text; always returns true.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor

class CutSelectionAction(
    private val editor: CalculatorEditor
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        InputRules.forEachOrderedRange(
            editor.selectionStart,
            editor.selectionEnd,
            CutRangeAction(editable)
        )
        return true
    }

}
