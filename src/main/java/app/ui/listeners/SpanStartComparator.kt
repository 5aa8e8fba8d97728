/*
 * Orders spans of an editable by start offset in descending order, because the right span's start
 * is compared against the left's. Spans starting at 2 and 7 sort with 7 first.
 */
package app.ui.listeners

import android.text.Editable
import com.mivelor.calculator.common.spannable.ElementaryOperatorSpan

class SpanStartComparator<T>(
    private val editable: Editable
) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val spann = editable
        // Both arguments must be ElementaryOperatorSpans; any other type throws
        // ClassCastException.
        val rightSpan = right as ElementaryOperatorSpan
        val leftSpan = left as ElementaryOperatorSpan
        val start1 = spann.getSpanStart(rightSpan)
        val start2 = spann.getSpanStart(leftSpan)
        return compareValues(start1, start2)
    }
}
