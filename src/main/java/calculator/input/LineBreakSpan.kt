package calculator.input

import android.text.SpannableStringBuilder

/**
 * Marks a "\n" that the editor inserted to wrap the line: saved as "line_break", evaluated as
 * nothing.
 */
class LineBreakSpan : SymbolicSpan {

    override fun getSymbol() = "line_break"

    override fun toSpannable() = SpannableStringBuilder()

}
