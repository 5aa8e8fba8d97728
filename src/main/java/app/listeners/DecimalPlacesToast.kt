/*
 * Shows a short toast with the decimal-places limit message filled with 2, using the application
 * context so no activity is needed.
 */
package app.listeners

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object DecimalPlacesToast : () -> Unit {
    override fun invoke() {
        CalculatorApplication.applicationContext.run {
            Toast.makeText(
                this,
                getString(R.string.toast_editor_decimal_places_limit, 2),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
