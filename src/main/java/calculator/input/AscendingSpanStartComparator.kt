/*
 * Orders spans by their start offset in the given Spanned, earliest first; a span not attached
 * there has start -1 and sorts first.
 */
package calculator.input

import android.text.Spanned

internal class AscendingSpanStartComparator<T>(private val spanned: Spanned) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(spanned.getSpanStart(o1), spanned.getSpanStart(o2))
    }

}
