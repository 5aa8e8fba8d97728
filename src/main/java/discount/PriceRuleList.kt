package discount

import androidx.activity.result.RuleListBase
import analytics.DigitInputFilter

class PriceRuleList : RuleListBase() {

    /**
     * Filters are built once per instance, on the first getFilters call.
     */
    private val rules by lazy(PriceRuleFactory)

    override fun getFilters(): List<DigitInputFilter> {
        return rules
    }
}
