package calculator.input

import android.text.Editable
import app.util2.mergeAdjacentSpans

/**
 * Replaces the selection with digit: delete, merge spans now adjacent at start, then let the
 * decimal rules insert.
 */
internal class DigitInsertAction(private val editable: Editable, private val digit: Char) : (Int, Int) -> Unit {

    override operator fun invoke(editorStart: Int, editorEnd: Int) {
        val digitStr = digit.toString()
        val start = editorStart
        val end = editorEnd
        editable.delete(start, end)
        editable.mergeAdjacentSpans(start, SpanReformatter(editable))

        val callback = EditCallback(editable)
        // The first rule that reports an insertion ends the loop; later rules are skipped.
        for (rule in InputRules.decimalRules) {
            val inserted = rule.handle(editable, start, end, digitStr, callback)
            if (inserted) {
                return
            }
        }
    }

}
