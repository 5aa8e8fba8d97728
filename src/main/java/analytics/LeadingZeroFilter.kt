package analytics

import android.text.Editable
import app.util2.CalcUtils.replaceText

/**
 * Handles leading zeros in the input.
 */
class LeadingZeroFilter : DigitInputFilter {
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        // The decimal point is never handled here.
        if (digit == ".") return false
        // Other digits: if the text starts with "0" and l0_2.m gives 1, the text from 0 to end
        // becomes the digit. True means the input was handled.
        if (digit != "0" && digit != "00") {
            return if (androidx.fragment.app.l0_2.m(editable, 0, start) == 1 && editable.startsWith("0")) {
                replaceText(editable, 0, end, digit)
                true
            } else {
                false
            }
        }
        val charsBeforeCursor = androidx.fragment.app.l0_2.m(editable, 0, start)
        // Blocks the zero when the text starts with 0 and charsBeforeCursor is at most 1.
        if (charsBeforeCursor <= 1 && editable.startsWith("0")) return true
        // With nothing before the cursor, "00" is inserted as a single "0".
        if (digit.equals("00") && charsBeforeCursor == 0) {
            replaceText(editable, start, end, "0")
            return true
        }
        return false
    }
}
