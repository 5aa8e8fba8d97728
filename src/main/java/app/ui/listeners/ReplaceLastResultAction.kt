package app.ui.listeners

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.mivelor.calculator.common.spannable.NumberSpan
import spans.normalizeForLastResult

class ReplaceLastResultAction(
    private val editable: Editable
) : (Spannable, Boolean) -> Unit {

    override fun invoke(result: Spannable, isScientific: Boolean) {
        // The result is prepared once; each match gets a copy with NumberSpans of its own, as a
        // span stands in one place only.
        result.normalizeForLastResult()

        val spans = editable.getSpans(0, editable.length, NumberSpan::class.java)

        for (span in spans) {
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)

            // Only number spans named "lastResult" are replaced; every other number in the
            // expression is left untouched.
            if (span.evaluableName == "lastResult") {
                editable.delete(start, end)
                editable.insert(start, SpannableStringBuilder(result.toString()).apply {
                    result.getSpans(0, result.length, NumberSpan::class.java).forEach { setSpan(NumberSpan(it.evaluableName), result.getSpanStart(it), result.getSpanEnd(it), result.getSpanFlags(it)) }
                })
            }
        }
    }

}
