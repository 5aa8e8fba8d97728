/*
 * Base for binary, left-associative infix operators whose single symbol serves as both evaluable
 * and displayed name, so a subclass supplies only the serialization name and precedence.
 * toSpannable overrides the parent's span with an ElementaryOperatorSpan covering the whole
 * symbol.
 */
package calculator.input

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.ops.Affix
import app.ops.Associativity
import com.mivelor.calculator.common.spannable.ElementaryOperatorSpan

abstract class AbstractElementaryOperatorToken(
        symbol: String,
        serializationName: String,
        precedence: Int) : AbstractOperatorToken(symbol, symbol, serializationName, 2, Associativity.L, Affix.INFIX, precedence) {

    override fun toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(displayedName)
        spannable.setSpan(ElementaryOperatorSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
