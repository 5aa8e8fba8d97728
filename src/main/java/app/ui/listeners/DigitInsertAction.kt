/*
 * Inserts one digit. It resets the editable through applyLastResult without re-inserting the last
 * result, then runs calculator.input.DigitInsertAction over the editor's selection via
 * InputRules.forEachOrderedRange, and logs the resulting text.
 */
package app.ui.listeners

import android.text.Editable
import android.util.Log
import calculator.input.DigitInsertAction as DigitInserter
import calculator.input.InputRules
import com.mivelor.calculator.main.CalculatorEditor
import app.text.EditableUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class DigitInsertAction(
    private val handler: CalculatorKeyHandler,
    private val editor: CalculatorEditor,
    private val digit: Char
) : (Editable) -> Boolean {
    override fun invoke(editable: Editable): Boolean {
        // Passing false means a previous result is cleared and not restored before the digit goes
        // in (when the view model is enabled).
        CalculatorKeyHandler.applyLastResult(handler, editable, false)

        // Selection is read after applyLastResult, so it reflects the editable after any clear.
        val start = editor.selectionStart
        val end = editor.selectionEnd
        try {
            InputRules.forEachOrderedRange(
                start,
                end,
                DigitInserter(editable, digit)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val TAG = CalculatorKeyHandler.TAG
        Log.d("$TAG: After insertDigit: ", EditableUtils.toDebugString(editable))
        // Returns true even when insertion threw.
        return true
    }
}
