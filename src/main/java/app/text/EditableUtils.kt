package app.text

import android.text.Editable

object EditableUtils {

    /**
     * Groups the integer digits of a number text in threes with ",", in place, after clearing the
     * commas it had: "1234567.891" becomes "1,234,567.891".
     */
    @JvmStatic
    fun clear(editable: Editable) {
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
}
