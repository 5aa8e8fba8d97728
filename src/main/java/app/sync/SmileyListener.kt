package app.sync

import androidx.lifecycle.Observer
import com.hsalf.smileyrating.SmileyRating
import com.mivelor.calculator.common.bean.Currency
import com.mivelor.calculator.currency.CurrencyConverterActivity
import com.mivelor.lib.rating.RatingActivity

/**
 * R8 lambda group; kind 6: the rating screen's smiley pick, reported as the star index
 * (rating 1..5 gives 0..4); kind 3: the currency screen's second currency (converts again).
 */
class SmileyListener(private val kind: Int, private val host: Any) : SmileyRating.OnSmileySelectedListener, Observer<Currency> {
    override fun onSmileySelected(type: SmileyRating.Type) {
        if (kind == 6) (host as RatingActivity).onStarSelected(type.rating - 1)
    }

    override fun onChanged(value: Currency) {
        if (kind == 3) (host as CurrencyConverterActivity).run { currencySecond = value; convertCurrency() }
    }
}
