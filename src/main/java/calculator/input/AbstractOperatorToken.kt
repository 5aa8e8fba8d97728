/*
 * Base for operator tokens: forwards the evaluable name, precedence, associativity, affix and
 * arity to AffixOperator, in that order, and renders the displayed name as a DefaultTokenSpan
 * holding the evaluable and serialization names.
 */
package calculator.input

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.ops.AffixOperator
import com.mivelor.calculator.common.spannable.DefaultTokenSpan

abstract class AbstractOperatorToken(
        val evaluableName: String,
        val displayedName: String,
        val serializationName: String,
        arity: Int,
        associativity: Int,
        affix: Int,
        precedence: Int
) : AffixOperator(evaluableName, precedence, associativity, affix, arity), Token {

    /**
     * Shorthand for operators whose displayed text is the same as their evaluable symbol.
     */
    constructor(
            symbol: String,
            serializationName: String,
            arity: Int,
            associativity: Int,
            affix: Int,
            precedence: Int
    ) : this(symbol, symbol, serializationName, arity, associativity, affix, precedence)

    override fun toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(displayedName)
        // The span covers the whole displayed text, and the exclusive flags keep text typed at
        // either edge outside it.
        spannable.setSpan(DefaultTokenSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
