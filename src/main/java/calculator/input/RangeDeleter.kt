package calculator.input

import android.text.Editable
import android.text.Selection
import androidx.fragment.app.l0_2
import app.util2.CalcUtils
import com.mivelor.calculator.common.spannable.NumberSpan

/**
 * Deletes a range of the editor, in either order of its ends. A number that the deletion cut is
 * written back whole, with its digits and grouping as they now stand and the cursor behind the
 * same digit, and numbers that now touch are joined, as a typed digit's are.
 */
internal class RangeDeleter(private val editable: Editable) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        InputRules.deleteRange(start, end, editable)
        editable.getSpans(start, start, NumberSpan::class.java).singleOrNull()?.let { number ->
            val spanStart = editable.getSpanStart(number)
            val spanEnd = editable.getSpanEnd(number)
            val digitOffset = l0_2.m(editable, spanStart, start)
            SpanReformatter(editable)(spanStart, spanEnd, editable.substring(spanStart, spanEnd))
            var cursor = spanStart
            while (l0_2.m(editable, spanStart, cursor) < digitOffset) cursor++
            Selection.setSelection(editable, cursor)
        }
        CalcUtils.mergeAdjacentSpans(editable, start, SpanReformatter(editable))
    }

}
