package discount

import analytics.DecimalDigitFilter
import analytics.DecimalPlacesLimitFilter
import analytics.DigitInputFilter
import analytics.DotCountFilter
import analytics.DotPlacementFilter
import analytics.LeadingZeroFilter
import analytics.MaxValueFilter
import kotlin.jvm.internal.Lambda

object PercentRuleFactory : Lambda<List<DigitInputFilter>>(0), Function0<List<DigitInputFilter>> {
    override fun invoke(): List<DigitInputFilter> {
        // Percent input allows two decimal places and has a MaxValueFilter cap of 99.99. Only the
        // cap and the toasts differ from the price rules.
        val filters: List<DigitInputFilter> = listOf(
            DecimalPlacesLimitFilter(Int.MAX_VALUE, 2, NoOpAction, NoOpAction2, DecimalPlacesLimitToast),
            DotPlacementFilter(),
            LeadingZeroFilter(),
            DecimalDigitFilter(),
            MaxValueFilter("99.99", DiscountPercentLimitToast),
            DotCountFilter()
        )

        return filters
    }
}
