/*
 * Orders spans by ascending start offset in the given Spanned; detached spans have start -1 and
 * come first.
 */
package calculator.input

import android.text.Spanned

internal class SpanStartOrderComparator<T>(private val spanned: Spanned) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(spanned.getSpanStart(o1), spanned.getSpanStart(o2))
    }

}
