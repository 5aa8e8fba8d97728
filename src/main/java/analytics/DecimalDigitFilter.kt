/*
 * Digit input filter that swallows a second decimal point and turns a leading point into a
 * zero-prefixed one.
 */
package analytics

import android.text.Editable
import app.util2.CalcUtils.replaceText

class DecimalDigitFilter : DigitInputFilter {

    // Returns true when the decimal point was handled here.
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        if (digit == ".") {
            if (editable.contains('.')) {
                return true
            }
            // Example: typing "." at position 0 passes "0." to replaceText for that range.
            if (start == 0) {
                val token = "0${digit}"
                replaceText(editable, start, end, token)
                return true
            }
        }

        return false
    }

}
