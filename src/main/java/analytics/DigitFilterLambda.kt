/*
 * Passes the typed text to the filters from activity.B(), in order, for the given range.
 */
package analytics

import android.text.Editable

class DigitFilterLambda(
    private val activity: androidx.activity.result.c_2,
    private val text: Editable,
    private val digitInput: String,
) : (Int, Int) -> Unit {

    // Stops at the first filter that handles the input.
    override fun invoke(offset: Int, length: Int) {
        for (filter in activity.B()) {
            val allowed = filter.filter(text, offset, length, digitInput)
            // True means handled, so later filters never see it.
            if (allowed) {
                break
            }
        }
    }

}
