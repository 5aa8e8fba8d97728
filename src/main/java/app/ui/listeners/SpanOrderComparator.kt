/*
 * Orders spans by kind alone, with function spans first, then number spans, then all others;
 * position in the text plays no part.
 */
package app.ui.listeners

import calculator.input.SpanBase
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.NumberSpan
import java.util.Comparator

class SpanOrderComparator<T : SpanBase> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val priority1 = when (o1) {
            is FunctionSpan -> 0
            is NumberSpan -> 1
            else -> 2
        }
        val priority2 = when (o2) {
            is FunctionSpan -> 0
            is NumberSpan -> 1
            else -> 2
        }
        // For example, a NumberSpan against a FunctionSpan compares 1 with 0 and gives a positive
        // result, so the function span sorts first. Two spans of the same kind compare equal.
        return compareValues(priority1, priority2)
    }
}
