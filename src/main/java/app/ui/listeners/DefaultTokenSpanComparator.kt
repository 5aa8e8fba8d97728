/*
 * Orders token spans by where each one starts in the given text, earliest first.
 */
package app.ui.listeners

import android.text.Editable
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import java.util.Comparator

class DefaultTokenSpanComparator<T : DefaultTokenSpan>(private val text: Editable) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val start1 = text.getSpanStart(o1)
        val start2 = text.getSpanStart(o2)
        // A span that is not attached to the text reports a start of -1, so it sorts first.
        return compareValues(start1, start2)
    }
}
