/*
 * Shows a short digit-limit toast through the application context; the format argument 12 equals
 * DigitLimitFilter's first argument in UnitGroups.
 */
package app.converter.ui

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object ShowDigitLimitToast: () -> Unit {

    override fun invoke() {
        val context = CalculatorApplication.applicationContext
        Toast.makeText(context, context.getString(R.string.toast_editor_digit_limit, 12), Toast.LENGTH_SHORT).show()
    }
}
