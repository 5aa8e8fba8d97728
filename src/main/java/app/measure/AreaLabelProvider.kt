/*
 * Reads the localized area title from string resources; AreaUnits passes this object to lazy as
 * the initializer.
 */
package app.measure

import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object AreaLabelProvider : () -> String {
    override fun invoke(): String {
        return CalculatorApplication.applicationContext.getString(R.string.quantity_area)
    }
}
