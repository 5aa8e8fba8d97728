package app.listeners

import androidx.activity.result.FilterProvider
import analytics.DecimalDigitFilter
import analytics.DecimalPlacesFilter
import analytics.DigitInputFilter
import analytics.DigitLimitFilter
import analytics.ExponentFilter
import analytics.LeadingZeroFilter

class ConverterHolder {
    /**
     * The filters are built once, on first use, and the same list is returned to every caller.
     */
    companion object ChooserItemsHolder : FilterProvider() {
        /**
         * Input filters, created on first use
         */
        private val items: List<DigitInputFilter> by lazy {
            // 12 and 2 are the limits the two toasts report. Keep them in step with the toast
            // messages.
            listOf(
                DigitLimitFilter(12, 2, DigitLimitToast, EmptyAction, DecimalPlacesToast),
                ExponentFilter(),
                LeadingZeroFilter(),
                DecimalDigitFilter(),
                DecimalPlacesFilter()
            )
        }

        override fun getFilters(): List<DigitInputFilter> {
            return items
        }
    }
}
