package styling

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Marks the spans of the sign prefix's own "(", which the ± toggle may take away again. */
const val AFFIX_FLAG = 1 shl Spanned.SPAN_USER_SHIFT

/**
 * Gives every span of the text the default flags of a token, so text typed at either edge stays
 * out of it, and AFFIX_FLAG.
 */
fun SpannableStringBuilder.withAffixDefaults() {
    for (span in getSpans(0, length, Any::class.java)) {
        setSpan(span, getSpanStart(span), getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE or AFFIX_FLAG)
    }
}
