/*
 * Contract for an edit over a selection of an Editable; it may throw IOException.
 */
package calculator.input

import android.text.Editable
import java.io.IOException

interface EditHandler {

    @Throws(IOException::class)
    fun handle(editorStart: Int, editorEnd: Int, editable: Editable): Boolean

}
