/*
 * Shows the discount-percent limit message as a short toast on the application context;
 * PercentRuleFactory passes it to MaxValueFilter with the 99.99 bound.
 */
package discount

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import kotlin.jvm.internal.Lambda

object DiscountPercentLimitToast : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context = CalculatorApplication.applicationContext
        Toast.makeText(
            context,
            R.string.toast_discount_percent_editor_limit,
            Toast.LENGTH_SHORT
        ).show()
    }
}
