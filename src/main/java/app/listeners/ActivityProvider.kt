/*
 * Function object that hands back the CurrencyConverterActivity it was built with, on every call.
 */
package app.listeners

import com.mivelor.calculator.currency.CurrencyConverterActivity

class ActivityProvider(private val activity: CurrencyConverterActivity) : () -> CurrencyConverterActivity {
    override fun invoke(): CurrencyConverterActivity {
        return activity
    }
}
