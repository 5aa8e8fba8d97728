package observers

import androidx.lifecycle.Observer
import com.mivelor.calculator.common.bean.Currency
import com.mivelor.calculator.currency.CurrencyConverterActivity

/**
 * Keeps the activity's first currency in step with the chosen one, and converts the amount again.
 */
class FirstCurrencyObserver(private val activity: CurrencyConverterActivity) : Observer<Currency> {
    override fun onChanged(value: Currency) {
        activity.currencyFirst = value
        activity.convertCurrency()
    }
}
