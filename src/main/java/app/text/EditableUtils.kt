package app.text

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan

object EditableUtils {

    /**
     * Groups the integer digits of a number text in threes with ",", in place, after clearing the
     * commas it had: "1234567.891" becomes "1,234,567.891".
     */
    @JvmStatic
    fun addThousandsSeparator(editable: Editable) {
        for (i in editable.length - 1 downTo 0) {
            if (editable[i] == ',') editable.delete(i, i + 1)
        }
        val point = editable.indexOf('.').let { if (it < 0) editable.length else it }
        val firstDigit = editable.indexOfFirst { it.isDigit() }.coerceAtLeast(0)
        var i = point - 3
        while (i > firstDigit) {
            editable.insert(i, ",")
            i -= 3
        }
    }

    /** Raises [start, end) of a key label as a superscript (x^y, sin-1, 3 of the cube root). */
    @JvmStatic
    fun applySpan(text: Spannable, start: Int, end: Int) {
        text.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(RelativeSizeSpan(0.6f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The text followed by each span with its range, for the log. */
    @JvmStatic
    fun toDebugString(editable: Spanned): String =
        editable.getSpans(0, editable.length, Any::class.java).joinToString(", ", "\"$editable\" [", "]") {
            "${it.javaClass.simpleName}(${editable.getSpanStart(it)}, ${editable.getSpanEnd(it)})"
        }

    /** Removes the bracket-highlight colour spans in [start, end), leaving the text. */
    @JvmStatic
    fun removeHighlights(editable: Spannable, start: Int, end: Int) {
        editable.getSpans(start, end, ForegroundColorSpan::class.java).forEach { editable.removeSpan(it) }
    }
}
