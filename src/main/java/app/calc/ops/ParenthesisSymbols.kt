/*
 * Provides the open and close parenthesis tokens as singletons. Each renders its symbol as display
 * text wrapped in one ParenthesisSpan that carries its evaluable and serialization names.
 */
package app.calc.ops

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import calculator.input.ConstantToken
import com.mivelor.calculator.common.spannable.ParenthesisSpan

object ParenthesisSymbols {

    val OPEN = ParenthesisToken("(", "left_parenthesis")

    val CLOSE = ParenthesisToken(")", "right_parenthesis")

    val symbols = setOf(OPEN, CLOSE)
}

class ParenthesisToken(symbol: String, serializationName: String) : ConstantToken(symbol, serializationName) {

    override fun toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(displayedName)
        // Exclusive bounds keep text typed at either edge outside the span.
        spannable.setSpan(ParenthesisSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
