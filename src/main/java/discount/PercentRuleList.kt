package discount

import androidx.activity.result.RuleListBase
import analytics.DigitInputFilter

class PercentRuleList : RuleListBase() {

    /**
     * Filters are built once per instance, on the first getFilters call.
     */
    private val rules by lazy(PercentRuleFactory)

    override fun getFilters(): List<DigitInputFilter> {
        return rules
    }
}
