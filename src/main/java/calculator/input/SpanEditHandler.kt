/*
 * Contract for applying a constant token to a text range.
 */
package calculator.input

import android.text.Editable

interface SpanEditHandler {

    fun handle(editable: Editable, start: Int, end: Int, keySpannable: ConstantToken): Boolean

}
