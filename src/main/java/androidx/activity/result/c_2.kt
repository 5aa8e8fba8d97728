package androidx.activity.result

import analytics.DigitFilterLambda
import analytics.DigitInputFilter
import android.text.Editable
import calculator.input.InputRules

/** A keypad's list of digit filters (R8 name kept). */
abstract class c_2 {
    abstract fun B(): List<DigitInputFilter>

    /** Puts [text] over the selection (-1: none, then at the end) through the first filter that handles it. */
    fun insertText(editable: Editable, start: Int, end: Int, text: String) {
        val s = if (start < 0) editable.length else start
        val e = if (end < 0) editable.length else end
        InputRules.forEachOrderedRange(s, e, DigitFilterLambda(this, editable, text))
    }
}
