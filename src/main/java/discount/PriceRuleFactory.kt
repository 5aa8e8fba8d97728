package discount

import analytics.DecimalDigitFilter
import analytics.DecimalPlacesLimitFilter
import analytics.DigitInputFilter
import analytics.DotCountFilter
import analytics.DotPlacementFilter
import analytics.LeadingZeroFilter
import analytics.MaxValueFilter
import kotlin.jvm.internal.Lambda

object PriceRuleFactory : Lambda<List<DigitInputFilter>>(0), Function0<List<DigitInputFilter>> {
    override fun invoke(): List<DigitInputFilter> {
        // Same filters as the percent rules, capped at 999999999999.99 (twelve integer digits) and
        // using price-specific toasts.
        val filters: List<DigitInputFilter> = listOf(
            DecimalPlacesLimitFilter(Int.MAX_VALUE, 2, NoOpAction3, NoOpAction4, DecimalPlacesLimitToastPrice),
            DotPlacementFilter(),
            LeadingZeroFilter(),
            DecimalDigitFilter(),
            MaxValueFilter("999999999999.99", DiscountPriceLimitToast),
            DotCountFilter()
        )

        return filters
    }
}
