/*
 * Inserts a parenthesis at the editor's selection. The last result is first applied through
 * CalculatorKeyHandler.applyLastResult, then the selection is edited via
 * InputRules.forEachOrderedRange with an InputEditAction.
 */
package app.ui.listeners

import android.text.Editable
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.text.EditableUtils
import calculator.input.InputEditAction
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor

class InsertParenthesisAction(
    private val operation: CalculatorKeyHandler,
    private val editor: CalculatorEditor
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        CalculatorKeyHandler.applyLastResult(operation, editable, true)

        // Read after applyLastResult, so the bounds reflect the editor's state after that call.
        val selectionStart = editor.selectionStart
        val selectionEnd = editor.selectionEnd

        try {
            InputRules.forEachOrderedRange(
                selectionStart,
                selectionEnd,
                InputEditAction(editable)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // The editable is logged whether or not the edit threw, because exceptions above are only
        // recorded.
        Log.d("${CalculatorKeyHandler.TAG}: After insertParenthesis: ", EditableUtils.toDebugString(editable))

        return true
    }

}
