package app.util

import android.text.Spanned

/**
 * The text followed by each span's class and range, for the logs.
 */
fun Spanned.toDebugString(): String =
    getSpans(0, length, Any::class.java).joinToString(", ", "\"$this\" [", "]") {
        "${it::class.simpleName}(${getSpanStart(it)}, ${getSpanEnd(it)})"
    }
