package calculator.input

import android.text.Editable
import android.text.Selection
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
        // Counted from the text end, which regrouping the left neighbour leaves alone
        val afterNumber = editable.length - editable.getSpanEnd(numberSpan)
        CalcUtils.mergeAdjacentSpans(editable, editable.getSpanStart(numberSpan), SpanReformatter(editable))
        // The cursor goes behind the typed text; merging the right neighbour keeps it behind that digit
        Selection.setSelection(editable, editable.length - afterNumber)
        CalcUtils.mergeAdjacentSpans(editable, editable.length - afterNumber, SpanReformatter(editable))
    }

}
