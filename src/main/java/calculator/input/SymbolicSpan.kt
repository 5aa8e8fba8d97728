package calculator.input

import android.text.SpannableStringBuilder

/**
 * A span that is saved by its symbol and evaluated as the text of toSpannable() instead of the
 * text it covers.
 */
interface SymbolicSpan : Symbolic {

    fun toSpannable(): SpannableStringBuilder

}
