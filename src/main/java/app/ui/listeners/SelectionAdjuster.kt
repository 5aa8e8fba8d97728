/*
 * Records the adjusted selection in editor.lastSelStart and lastSelEnd, and calls setSelection
 * only when it differs from the bounds captured at construction.
 */
package app.ui.listeners

import android.util.Log
import com.mivelor.calculator.main.CalculatorEditor

class SelectionAdjuster(
    private val editor: CalculatorEditor,
    private val originalStart: Int,
    private val originalEnd: Int
) : (Int, Int) -> Unit {

    override fun invoke(newSelStart: Int, newSelEnd: Int) {
        Log.d(CalculatorEditor.TAG, "adjustSelection: newSelStart=$newSelStart, newSelEnd=$newSelEnd")

        // Stored even when unchanged, so the lastSel fields always hold the latest bounds.
        editor.lastSelStart = newSelStart
        editor.lastSelEnd = newSelEnd

        if (newSelStart != originalStart || newSelEnd != originalEnd) {
            Log.d(CalculatorEditor.TAG, "adjustSelection: setSelection")
            editor.setSelection(newSelStart, newSelEnd)
        }
    }

}
