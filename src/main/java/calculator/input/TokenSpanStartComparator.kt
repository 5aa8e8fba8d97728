/*
 * Orders DefaultTokenSpan items by start offset in the editable, earliest first; the evaluator
 * uses it to scan parentheses in reading order.
 */
package calculator.input

import android.text.Editable
import com.mivelor.calculator.common.spannable.DefaultTokenSpan

internal class TokenSpanStartComparator<T>(
        private val editable: Editable
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val t1 = o1 as DefaultTokenSpan
        val t2 = o2 as DefaultTokenSpan
        return compareValues(editable.getSpanStart(t1), editable.getSpanStart(t2))
    }

}
