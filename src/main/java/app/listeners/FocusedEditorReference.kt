/*
 * Each call asks the activity for its focused editor afresh instead of keeping one.
 */
package app.listeners

import android.widget.EditText
import com.mivelor.calculator.currency.CurrencyConverterActivity

class FocusedEditorReference(private val receiver: CurrencyConverterActivity) : () -> EditText {

    override fun invoke(): EditText {
        return receiver.getFocusedEditor()
    }
}
