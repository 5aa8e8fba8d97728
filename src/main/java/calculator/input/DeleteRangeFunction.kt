/*
 * Adjusts the start of a deletion range before handing the range to the given callback, which
 * performs the removal.
 */
package calculator.input

import android.text.Editable
import androidx.core.text.getSpans
import com.mivelor.calculator.common.spannable.NumberSpan

internal object DeleteRangeFunction : (Editable, Int, Int, (Int, Int) -> Unit) -> Unit {

    override operator fun invoke(editable: Editable, start: Int, end: Int, onRange: (Int, Int) -> Unit) {
        // deleting a '.' that follows only zeros of its number also deletes those zeros
        val newStart = editable.let {
            // Indexing at start requires start to be below the text length whenever the text is
            // not empty.
            if (it.isNotEmpty() && it[start] == '.') {
                val spans = it.getSpans<NumberSpan>(start, end)
                if (spans.isNotEmpty()) {
                    // When several number spans fall in the range, the last one returned decides.
                    val span = spans.last()
                    val spanStart = it.getSpanStart(span)
                    val spanEnd = it.getSpanEnd(span)
                    // Example: in 00.5 with start on the '.' at index 2, indices 0 and 1 are both
                    // '0', so the range widens to 0; in 10.5 it stays at 2.
                    if (spanStart < start && ((spanStart until start).all { i -> it[i] == '0' })) {
                        spanStart
                    } else {
                        start
                    }
                } else {
                    start
                }
            } else {
                start
            }
        }

        onRange(newStart, end)
    }

}
