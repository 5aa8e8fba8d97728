package app.text

import android.text.Editable

/**
 * Number-text helpers of the editors. Other members of this name are called elsewhere
 * (applySpan, toDebugString, prepareForInsert, toSpannable): only clear is written here.
 */
object EditableUtils {

    /** Groups the integer digits of a comma-free number text with "," by thousands: "-1234.5" → "-1,234.5". */
    @JvmStatic
    fun clear(editable: Editable) {
        var start = 0
        while (start < editable.length && !editable[start].isDigit()) {
            start++
        }
        var end = start
        while (end < editable.length && editable[end].isDigit()) {
            end++
        }
        var index = end - 3
        while (index > start) {
            editable.insert(index, ",")
            index -= 3
        }
    }
}
