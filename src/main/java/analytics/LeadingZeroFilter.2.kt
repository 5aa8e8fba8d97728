package analytics

import android.text.Editable
import androidx.fragment.app.l0_2
import textedit.replaceText

class LeadingZeroFilter : DigitInputFilter {
	override fun Editable.filter(start: Int, end: Int, digit: String): Boolean {
		// Zero, double zero and the decimal point are never handled here, so returning false
		// leaves them to other input handling.
		if (digit == "0" || digit == "00" || digit == ".") {
			return false
		}
		val digitCount = l0_2.m(this, 0, start)
		// If the text starts with "0" and l0_2.m gives 1, the text from 0 to end becomes the
		// digit. True means the input was handled.
		return if (digitCount == 1 && startsWith("0")) {
			replaceText(start = 0, end = end, digit)
			true
		} else {
			false
		}
	}
}
