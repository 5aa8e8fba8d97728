/*
 * Writes the digit into the caller's editable in place of start..end and always reports the input
 * as handled.
 */
package analytics

import android.text.Editable

/**
 * Inserts the digit directly.
 */
class PlainDigitFilter : DigitInputFilter {
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        app.util2.CalcUtils.replaceText(editable, start, end, digit)
        return true
    }
}
