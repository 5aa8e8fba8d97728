/*
 * Inserts one digit in place of the selection: removes the selected text, lets adjacent spans
 * merge around that offset, then offers the digit to each decimal input rule in turn until one
 * reports it inserted.
 */
package calculator.input

import android.text.Editable
import android.text.Selection
import app.util2.CalcUtils

internal class DigitInsertAction(private val editable: Editable, private val digit: Char) : (Int, Int) -> Unit {

    override operator fun invoke(editorStart: Int, editorEnd: Int) {
        val digitStr = digit.toString()
        editable.delete(editorStart, editorEnd)
        CalcUtils.mergeAdjacentSpans(editable, editorStart, SpanReformatter(editable))
        // The merge may regroup the number and move the cursor; the selection is now empty.
        val start = Selection.getSelectionStart(editable).takeIf { it >= 0 } ?: editorStart
        val end = start

        val callback = EditCallback(editable)
        // Order matters: the first rule returning true ends the loop, and if none does, no digit
        // is inserted.
        for (rule in InputRules.decimalRules) {
            val inserted = rule.apply(editable, start, end, digitStr, callback)
            if (inserted) {
                return
            }
        }
    }

}
