/*
 * Builds the filter list that PercentRuleList caches: a DigitLimitFilter with two no-op actions
 * and the decimal-places toast, two LeadingZeroFilters, a DecimalDigitFilter, a MaxValueFilter
 * capped at 99.99 with the percent limit toast, and a PlainDigitFilter.
 */
package discount

import analytics.DecimalDigitFilter
import analytics.DigitLimitFilter
import analytics.DigitInputFilter
import analytics.LeadingZeroFilter
import analytics.MaxValueFilter
import analytics.PlainDigitFilter
import kotlin.jvm.internal.Lambda

object PercentRuleFactory : Lambda<List<DigitInputFilter>>(0), Function0<List<DigitInputFilter>> {
    override fun invoke(): List<DigitInputFilter> {
        // A new list is built on each call, but PercentRuleList's lazy calls this only once.
        val filters: List<DigitInputFilter> = listOf(
            DigitLimitFilter(Int.MAX_VALUE, 2, NoOpAction, NoOpAction2, DecimalPlacesLimitToast),
            LeadingZeroFilter(),
            LeadingZeroFilter(),
            DecimalDigitFilter(),
            MaxValueFilter("99.99", DiscountPercentLimitToast),
            PlainDigitFilter()
        )

        return filters
    }
}
