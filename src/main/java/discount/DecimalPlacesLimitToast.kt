/*
 * Shows the decimal-places-limit string, formatted with 2 as its argument, as a short toast on the
 * application context, so no activity reference is needed.
 */
package discount

import android.widget.Toast
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import kotlin.jvm.internal.Lambda

object DecimalPlacesLimitToast : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context = CalculatorApplication.applicationContext
        val msg = context.getString(
            R.string.toast_editor_decimal_places_limit,
            2
        )
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
