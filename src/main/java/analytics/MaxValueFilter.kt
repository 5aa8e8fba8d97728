/*
 * Applies the digit to a trial copy of the text without thousands separators and parses the result
 * as an arbitrary-precision Apfloat. If the value exceeds maxValue, it calls onExceeded and
 * returns true to block the input. Empty or unparsable text returns false.
 */
package analytics

import android.text.Editable
import android.text.SpannableStringBuilder
import app.util2.CalcUtils.replaceText
import util.EditableUtils
import org.apfloat.Apfloat

/**
 * Rejects input that would push the numeric value above a configured max.
 */
class MaxValueFilter(
    val maxValue: String,
    val onExceeded: () -> Unit
) : DigitInputFilter {
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        if (editable.isEmpty()) return false
        val editable = SpannableStringBuilder(editable)
        replaceText(editable, start, end, digit)
        EditableUtils.removeThousandsSeparator(editable)
        val text = editable.toString()
        val bigFloat = try {
            Apfloat(text)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // maxValue is parsed outside the try, so an invalid value throws. With "999", the text
        // "999" passes and "9999" is blocked.
        if (bigFloat > Apfloat(maxValue)) {
            onExceeded()
            return true
        }
        return false
    }
}
