package app.converter.ui

import analytics.DecimalDigitFilter
import analytics.DefaultInputFilter
import analytics.DigitInputFilter
import analytics.FinalInputFilter
import analytics.LeadingZeroFilter
import analytics.LengthLimitFilter

object UnitGroups {

    class UnitGroupList: androidx.activity.result.c_2() {
        /**
         * The filter list is built once, on first access, and then reused.
         */
        private val lazyGroups = lazy(GroupListFactory)
        override fun B(): List<DigitInputFilter> = lazyGroups.value
    }

    object GroupListFactory : () -> List<DigitInputFilter> {

        override fun invoke(): List<DigitInputFilter> {
            return listOf(
                LengthLimitFilter(12, 10, ShowDigitLimitToast, EmptyAction, ShowDecimalLimitToast),
                DefaultInputFilter(),
                LeadingZeroFilter(),
                DecimalDigitFilter(),
                FinalInputFilter()
            )
        }
    }

    val groups = UnitGroupList()
}
