package spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.mivelor.calculator.common.spannable.NumberSpan

/** A builder copy of the text, spans kept. */
fun CharSequence.toSpannableBuilder() = SpannableStringBuilder(this)

/**
 * Marks the numbers as the last result: the evaluator then reads the exact value kept in the view
 * model instead of the rounded text.
 */
fun Spannable.normalizeForLastResult() {
    getSpans(0, length, NumberSpan::class.java).forEach { it.evaluableName = "lastResult" }
}
