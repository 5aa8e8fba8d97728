/*
 * Base for variadic function tokens that keep separate evaluable, displayed and serialization
 * names.
 */
package calculator.input

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.ops.VariadicFunction
import com.mivelor.calculator.common.spannable.FunctionSpan

abstract class AbstractFunctionToken(
        val evaluableName: String,
        val displayedName: String,
        val serializationName: String
) : VariadicFunction(evaluableName), Token {

    override fun toSpannable(): SpannableStringBuilder {
        val displayedName = displayedName
        // Both the span's evaluable text and the shown text get an opening parenthesis, so
        // inserting a function also opens its argument list; for a displayed name sin the text
        // becomes sin( and the span covers all four characters.
        val evaluableName = StringBuilder(evaluableName).append("(").toString()
        val spannable = SpannableStringBuilder(displayedName).append("(")
        spannable.setSpan(FunctionSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
