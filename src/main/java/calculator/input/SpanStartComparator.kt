package calculator.input

import android.text.Spanned

/**
 * Orders spans by their start position in [spanned].
 */
class SpanStartComparator(val spanned: Spanned) : Comparator<Any> {
    /**
     * Ascending start order. Spans not attached to spanned report -1 and sort first.
     */
    override fun compare(s1: Any, s2: Any): Int = spanned.getSpanStart(s1).compareTo(spanned.getSpanStart(s2))
}
