/*
 * Contract for an edit over a selection range, returning a Boolean.
 */
package calculator.input

import android.text.Editable

interface RangeEditHandler {

    fun handle(editorStart: Int, editorEnd: Int, editable: Editable): Boolean

}
