/*
 * Editable helpers for superscripts and thousands grouping, reachable both as an extension and as
 * static methods for Java callers. Grouping first strips every comma, so it can run again on text
 * it already grouped.
 */
package util

import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Raises text[start, end) as a superscript, e.g. the 2 of "m2". */
fun Editable.superscript(start: Int, end: Int) {
    setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 0.6f draws the raised characters at 60% of the surrounding size.
    setSpan(RelativeSizeSpan(0.6f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Text helpers of the converters; the grouping character is ','. */
object EditableUtils {

    @JvmStatic
    fun superscript(editable: Editable, start: Int, end: Int) = editable.superscript(start, end)

    @JvmStatic
    fun applySuperscript(editable: Editable, start: Int, end: Int) = editable.superscript(start, end)

    @JvmStatic
    fun <T, R> mapLiveData(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

    @JvmStatic
    fun removeThousandsSeparator(editable: Editable) {
        // Walks backwards, so each deletion shifts only indexes that were already visited.
        for (i in editable.length - 1 downTo 0) {
            if (editable[i] == ',') editable.delete(i, i + 1)
        }
    }

    /** Inserts ',' every three digits of the integer part (after a leading '-'). */
    @JvmStatic
    fun addThousandsSeparator(editable: Editable) {
        removeThousandsSeparator(editable)
        val start = if (editable.startsWith("-")) 1 else 0
        var end = editable.indexOf('.').let { if (it < 0) editable.length else it }
        // For "-1234567.8", start is 1 and end is 8. Commas go in at 5 and then at 2, giving
        // "-1,234,567.8". Inserting at end never moves the digits before it.
        while (end - start > 3) {
            end -= 3
            editable.insert(end, ",")
        }
    }

    @JvmStatic
    fun formatNumber(editable: Editable) = addThousandsSeparator(editable)
}
