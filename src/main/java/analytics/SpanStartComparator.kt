/*
 * Orders items by their span start offset in the given spannable; each compared item must be a
 * Symbolic, or the cast throws.
 */
package analytics

import android.text.Spannable
import calculator.input.Symbolic
import java.util.Comparator

class SpanStartComparator<T>(val spannable: Spannable) : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		return spannable.run { getSpanStart(a as Symbolic).compareTo(getSpanStart(b as Symbolic)) }
	}
}
