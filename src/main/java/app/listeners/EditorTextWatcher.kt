/*
 * Text watcher that asks the activity to convert the amount after each edit of its editor.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.mivelor.calculator.currency.CurrencyConverterActivity

class EditorTextWatcher(
    private val editor: EditText,
    private val activity: CurrencyConverterActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // Only the focused editor converts, so text written into the unfocused one does not start
        // another conversion.
        if (editor.hasFocus()) {
            activity.convertCurrency()
        }
    }
}
