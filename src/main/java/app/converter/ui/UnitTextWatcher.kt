/*
 * Calls the activity's convert after each edit, but only when the watched editor has focus.
 */
package app.converter.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.mivelor.calculator.unit.UnitConverterActivity

class UnitTextWatcher(private val editText: EditText, private val activity: UnitConverterActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        // Text set on an editor without focus does not call convert, so only the editor being
        // typed into drives a conversion.
        if (editText.hasFocus()) {
            activity.convert()
        }
    }
}
