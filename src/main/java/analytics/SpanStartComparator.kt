package analytics

import android.text.Spannable
import calculator.input.Symbolic
import com.google.android.gms.internal.ads.s_2
import java.util.Comparator

class SpanStartComparator<T>(val spannable: Spannable) : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		// Both elements must be Symbolic spans of spannable, or the cast throws
		// ClassCastException.
		return spannable.run { s_2.o(getSpanStart(a as Symbolic), getSpanStart(b as Symbolic)) }
	}
}
