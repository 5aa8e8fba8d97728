/*
 * Orders spans by their start offset in the given Spanned, latest first, by swapping the
 * arguments.
 */
package calculator.input

import android.text.Spanned

internal class DescendingSpanStartComparator<T>(private val spanned: Spanned) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(spanned.getSpanStart(o2), spanned.getSpanStart(o1))
    }

}
