/*
 * Wires a button to an edit action by passing this binder and the action to a
 * TextEditClickListener on each bind.
 */
package analytics

import android.text.Editable
import android.widget.Button
import android.widget.EditText

open class EditTextButtonBinder(val editTextProvider: () -> EditText) {
	fun bindButton(button: Button, action: (Editable, Int, Int) -> Unit) {
		button.setOnClickListener(TextEditClickListener(this, action))
	}
}
