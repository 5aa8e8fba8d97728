/*
 * Returns the amount field of the activity's right panel, looked up through its binding on every
 * call.
 */
package app.listeners

import android.widget.EditText
import com.mivelor.calculator.currency.CurrencyConverterActivity

class SecondEditorProvider(private val activity: CurrencyConverterActivity) : () -> EditText {
    override fun invoke(): EditText {
        return activity.binding2.rightPanel.amountField
    }
}
