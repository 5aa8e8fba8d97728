/*
 * Base for constant tokens that are also unary functions, with the evaluable name passed to
 * UnaryFunction. The displayed text equals the evaluable name, and toSpannable wraps it in a
 * DefaultTokenSpan carrying the evaluable and serialization names.
 */
package calculator.input

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.ops.UnaryFunction
import com.mivelor.calculator.common.spannable.DefaultTokenSpan

abstract class AbstractConstantToken(
        val evaluableName: String,
        val serializationName: String) : UnaryFunction(evaluableName), Token {

    val displayedName: String = evaluableName

    final override fun toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(displayedName)
        spannable.setSpan(DefaultTokenSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
