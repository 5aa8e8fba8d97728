package textspans

import android.text.SpannableStringBuilder
import app.text.EditableUtils

/** Drops the spans that a deletion left empty. */
fun SpannableStringBuilder.trimSpans() {
    getSpans(0, length, Any::class.java).filter { getSpanStart(it) == getSpanEnd(it) }.forEach { removeSpan(it) }
}

/** Groups the number's integer digits again by thousands with ",". */
fun SpannableStringBuilder.addThousandsSeparator() = EditableUtils.addThousandsSeparator(this)
