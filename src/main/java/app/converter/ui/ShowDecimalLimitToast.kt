/*
 * Shows a short decimal-places-limit toast through the application context; the format argument 10
 * equals DigitLimitFilter's second argument in UnitGroups.
 */
package app.converter.ui

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object ShowDecimalLimitToast: () -> Unit {

    override fun invoke() {
        val context = CalculatorApplication.applicationContext
        Toast.makeText(context, context.getString(R.string.toast_editor_decimal_places_limit, 10), Toast.LENGTH_SHORT).show()
    }
}
