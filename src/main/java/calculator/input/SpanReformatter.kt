/*
 * Rewrites a range of the editor as one number. Grouping commas are stripped from the given text
 * and any number spans in the range are removed. The digits are then regrouped under a single new
 * NumberSpan, which replaces the range.
 */
package calculator.input

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.text.EditableUtils
import app.util2.CalcUtils
import com.mivelor.calculator.common.spannable.NumberSpan

/**
 * Writes the joined text of merged numbers back over start..end as one number, regrouped.
 */
internal class SpanReformatter(private val editable: Editable) : (Int, Int, String) -> Unit {

    override fun invoke(start: Int, end: Int, text: String) {
        // Stripping the commas first means text that is already grouped is regrouped from plain
        // digits, so "1,2345" is treated as "12345".
        val digits = text.replace(",", "")
        editable.getSpans(start, end, NumberSpan::class.java).forEach { editable.removeSpan(it) }
        val number = SpannableStringBuilder(digits).apply {
            EditableUtils.addThousandsSeparator(this)
            // The span is set after grouping so that it covers the commas too, while it keeps the
            // ungrouped digits.
            setSpan(NumberSpan(digits), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        CalcUtils.replaceText(editable, start, end, number)
    }

}
