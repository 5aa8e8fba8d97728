/*
 * Holds, in a companion object extending c_2, the list of digit input filters that B() returns;
 * the list is built once on first access and then shared.
 */
package app.listeners

import androidx.activity.result.c_2
import analytics.DecimalDigitFilter
import analytics.DigitInputFilter
import analytics.DigitLimitFilter
import analytics.LeadingZeroFilter
import analytics.PlainDigitFilter

class ConverterHolder {
    companion object ChooserItemsHolder : c_2() {
        /**
         * Input filters, created on first use
         */
        private val items: List<DigitInputFilter> by lazy {
            // The 12 and 2 match the numbers shown by DigitLimitToast and DecimalPlacesToast,
            // which this filter receives as actions.
            listOf(
                DigitLimitFilter(12, 2, DigitLimitToast, EmptyAction, DecimalPlacesToast),
                LeadingZeroFilter(),
                LeadingZeroFilter(),
                DecimalDigitFilter(),
                PlainDigitFilter()
            )
        }

        override fun B(): List<DigitInputFilter> {
            return items
        }
    }
}
