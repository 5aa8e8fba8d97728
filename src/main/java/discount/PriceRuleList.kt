/*
 * Supplies PriceRuleFactory's filters through B, building them once on first access.
 */
package discount

import androidx.activity.result.c_2
import analytics.DigitInputFilter

class PriceRuleList : c_2() {

    private val rules by lazy(PriceRuleFactory)

    override fun B(): List<DigitInputFilter> {
        return rules
    }
}
