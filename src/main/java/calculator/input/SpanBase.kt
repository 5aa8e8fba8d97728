package calculator.input

import android.text.SpannableStringBuilder

/**
 * A span over one token or number of the editor: evaluableText() is what the evaluator reads,
 * displayText() the name the token is saved under.
 */
interface SpanBase : SymbolicSpan {

    fun evaluableText(): String?

    fun displayText(): String?

    override fun getSymbol(): String = displayText() ?: ""

    override fun toSpannable(): SpannableStringBuilder = SpannableStringBuilder(evaluableText() ?: "")

}
