/*
 * Reads the localized length title from string resources; LengthUnits passes this object to lazy
 * as the initializer.
 */
package app.measure

import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

object LengthLabelProvider : () -> String {
    override fun invoke(): String {
        return CalculatorApplication.applicationContext.getString(R.string.quantity_length)
    }
}
