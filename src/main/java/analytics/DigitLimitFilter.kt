/*
 * Checks a proposed digit against limits on total digits, integer digits and decimals before it is
 * inserted. The checks run on a trial copy of the text with thousands separators removed, in that
 * order. Only the first limit that is exceeded fires its callback and returns true to block the
 * input; false means no limit was hit.
 */
package analytics

import android.text.Editable
import android.text.SpannableStringBuilder
import app.util2.CalcUtils.replaceText
import util.EditableUtils

/**
 * Enforces digit limits before input is applied.
 */
class DigitLimitFilter(
    val maxDigits: Int,
    val maxDecimals: Int,
    val onMaxDigits: () -> Unit,
    val onMaxIntegerDigits: () -> Unit,
    val onMaxDecimals: () -> Unit
) : DigitInputFilter {
    val maxIntegerDigits: Int =
        Int.MAX_VALUE
    override fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean {
        // Works on a copy, so the caller's text is left unchanged whether or not the input is
        // blocked.
        val editable = SpannableStringBuilder(editable)
        replaceText(editable, start, end, digit)
        EditableUtils.removeThousandsSeparator(editable)
        val text = editable.toString()
        if ((text.replace(".", "").length) > maxDigits) {
            onMaxDigits()
            return true
        }
        val decimalSeparatorIndex = text.indexOf('.').let { if (it == -1) text.length else it }
        if (decimalSeparatorIndex > maxIntegerDigits) {
            onMaxIntegerDigits()
            return true
        }
        // Counts the characters after the '.'. For example, "12.345" gives lastIndex 5 minus index
        // 2, which is 3, and "12." gives 0.
        val decimals =
            if (!text.contains('.')) 0 else text.lastIndex - decimalSeparatorIndex
        if (decimals > maxDecimals) {
            onMaxDecimals()
            return true
        }
        return false
    }
}
