package calculator.input

import android.text.SpannableStringBuilder

/**
 * A span over one token or number of the editor: evaluableText() is what the evaluator reads,
 * serializedName() the name the token is saved under.
 */
interface SpanBase : SymbolicSpan {

    fun evaluableText(): String?

    fun serializedName(): String?

    override fun getSymbol(): String = serializedName() ?: ""

    override fun toSpannable(): SpannableStringBuilder = SpannableStringBuilder(evaluableText() ?: "")

}
