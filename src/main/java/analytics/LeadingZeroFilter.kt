package analytics

import android.text.Editable
import calculator.replaceText

/**
 * Handles leading zeros in the input.
 */
class LeadingZeroFilter : DigitInputFilter {
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        // Only "0" and "00" are handled here. Any other digit returns false.
        if (!digit.equals("0") && !digit.equals("00")) return false
        val leadingZeros = androidx.fragment.app.l0_2.m(editable, 0, start)
        // Blocks the zero when the text starts with 0 and leadingZeros is at most 1.
        if (leadingZeros <= 1 && editable.startsWith("0")) return true
        // With no leading zeros, "00" is inserted as a single "0".
        if (digit.equals("00") && leadingZeros == 0) {
            replaceText(editable, start, end, "0")
            return true
        }
        return false
    }
}
