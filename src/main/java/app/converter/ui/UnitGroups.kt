/*
 * Supplies a single, lazily built list of digit input filters through the shared UnitGroupList.
 */
package app.converter.ui

import analytics.DecimalDigitFilter
import analytics.DigitInputFilter
import analytics.LeadingZeroFilter
import analytics.DigitLimitFilter
import analytics.PlainDigitFilter

object UnitGroups {

    class UnitGroupList: androidx.activity.result.c_2() {
        /**
         * lazy runs GroupListFactory once, on the first B() call, and then reuses that list.
         */
        private val lazyGroups = lazy(GroupListFactory)
        override fun B(): List<DigitInputFilter> = lazyGroups.value
    }

    object GroupListFactory : () -> List<DigitInputFilter> {

        override fun invoke(): List<DigitInputFilter> {
            // DigitLimitFilter gets 12 and 10 plus three callbacks: the digit toast, a no-op, and
            // the decimal toast.
            return listOf(
                DigitLimitFilter(12, 10, ShowDigitLimitToast, EmptyAction, ShowDecimalLimitToast),
                LeadingZeroFilter(),
                LeadingZeroFilter(),
                DecimalDigitFilter(),
                PlainDigitFilter()
            )
        }
    }

    val groups = UnitGroupList()
}
