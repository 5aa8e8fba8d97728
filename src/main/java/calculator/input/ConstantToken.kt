/*
 * Standalone constant token with no operator or function base: its displayed text equals the
 * evaluable name, and toSpannable wraps it in a DefaultTokenSpan carrying both the evaluable and
 * serialization names.
 */
package calculator.input

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import com.mivelor.calculator.common.spannable.DefaultTokenSpan

open class ConstantToken(
        val evaluableName: String,
        val serializationName: String
) : Token {

    val displayedName: String = evaluableName

    override fun toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(displayedName)
        spannable.setSpan(DefaultTokenSpan(evaluableName, serializationName), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
