/*
 * Contract for anything that renders itself as spanned editor text.
 */
package calculator.input

import android.text.SpannableStringBuilder

interface Token {

    fun toSpannable(): SpannableStringBuilder

}
