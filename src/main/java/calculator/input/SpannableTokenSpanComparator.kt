/*
 * Orders DefaultTokenSpan items by start offset, earliest first, reading offsets through the
 * editable held as a Spannable; an element of any other type fails the cast with
 * ClassCastException.
 */
package calculator.input

import android.text.Editable
import android.text.Spannable
import com.mivelor.calculator.common.spannable.DefaultTokenSpan

internal class SpannableTokenSpanComparator<T>(editable: Editable) : Comparator<T> {

    private val spannable: Spannable = editable

    override fun compare(o1: T, o2: T): Int {
        val t1 = o1 as DefaultTokenSpan
        val t2 = o2 as DefaultTokenSpan
        return compareValues(spannable.getSpanStart(t1), spannable.getSpanStart(t2))
    }

}
