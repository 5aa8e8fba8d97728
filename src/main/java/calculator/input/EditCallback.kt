package calculator.input

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.util2.CalcUtils
import com.mivelor.calculator.common.spannable.NumberSpan

/**
 * Writes typed digits as number text: under a NumberSpan (splitting a number typed into), then
 * joined with the numbers it touches and regrouped.
 */
internal class EditCallback(private val editable: Editable) : TextEditor {

    override fun replace(start: Int, end: Int, text: String) {
        val numberSpan = NumberSpan(text)
        val number = SpannableStringBuilder(text).apply { setSpan(numberSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        CalcUtils.replaceInputRange(editable, start, end, number)
        val spanStart = editable.getSpanStart(numberSpan)
        // The right neighbour first, so that spanStart still holds for the left one
        CalcUtils.mergeAdjacentSpans(editable, editable.getSpanEnd(numberSpan), SpanReformatter(editable))
        CalcUtils.mergeAdjacentSpans(editable, spanStart, SpanReformatter(editable))
    }

}
