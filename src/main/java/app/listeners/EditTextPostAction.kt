/*
 * Posts requestFocus to the editor's UI-thread queue instead of calling it at once.
 */
package app.listeners

import android.widget.EditText

class EditTextPostAction(private val editor: EditText) : () -> Unit {

    override fun invoke() {
        editor.post(editor::requestFocus)
    }
}
