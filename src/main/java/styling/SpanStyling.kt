package styling

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Gives every span of the text the default flags of a token, so text typed at either edge stays
 * out of it.
 */
fun SpannableStringBuilder.withAffixDefaults() {
    for (span in getSpans(0, length, Any::class.java)) {
        setSpan(span, getSpanStart(span), getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
