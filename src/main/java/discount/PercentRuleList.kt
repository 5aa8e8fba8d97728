/*
 * Supplies PercentRuleFactory's filters through B, building them once on first access.
 */
package discount

import androidx.activity.result.c_2
import analytics.DigitInputFilter

class PercentRuleList : c_2() {

    private val rules by lazy(PercentRuleFactory)

    override fun B(): List<DigitInputFilter> {
        return rules
    }
}
