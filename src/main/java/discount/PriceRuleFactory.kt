/*
 * Builds the filter list that PriceRuleList caches: a DigitLimitFilter with two no-op actions and
 * the decimal-places toast, two LeadingZeroFilters, a DecimalDigitFilter, a MaxValueFilter capped
 * at 999999999999.99 with the price limit toast, and a PlainDigitFilter.
 */
package discount

import analytics.DecimalDigitFilter
import analytics.DigitLimitFilter
import analytics.DigitInputFilter
import analytics.LeadingZeroFilter
import analytics.MaxValueFilter
import analytics.PlainDigitFilter
import kotlin.jvm.internal.Lambda

object PriceRuleFactory : Lambda<List<DigitInputFilter>>(0), Function0<List<DigitInputFilter>> {
    override fun invoke(): List<DigitInputFilter> {
        // A new list is built on each call, but PriceRuleList's lazy calls this only once.
        val filters: List<DigitInputFilter> = listOf(
            DigitLimitFilter(Int.MAX_VALUE, 2, NoOpAction3, NoOpAction4, DecimalPlacesLimitToastPrice),
            LeadingZeroFilter(),
            LeadingZeroFilter(),
            DecimalDigitFilter(),
            MaxValueFilter("999999999999.99", DiscountPriceLimitToast),
            PlainDigitFilter()
        )

        return filters
    }
}
