/*
 * Shows a short toast with the digit-limit message filled with 12, using the application context
 * so no activity is needed.
 */
package app.listeners

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object DigitLimitToast : () -> Unit {
    override fun invoke() {
        CalculatorApplication.applicationContext.run {
            Toast.makeText(
                this,
                getString(R.string.toast_editor_digit_limit, 12),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
