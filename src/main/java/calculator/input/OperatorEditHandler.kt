/*
 * Contract for applying an operator token to a selection range.
 */
package calculator.input

import android.text.Editable

interface OperatorEditHandler {

    fun handle(editorStart: Int, editorEnd: Int, editable: Editable,
               operator: AbstractOperatorToken): Boolean

}
