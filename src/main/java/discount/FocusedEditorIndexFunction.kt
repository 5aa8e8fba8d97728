/*
 * Returns the activity's current mode as the focused editor index; the cast throws unless receiver
 * is a DiscountCalculatorActivity.
 */
package discount

import com.mivelor.calculator.discount.DiscountCalculatorActivity

// Bound reference to DiscountCalculatorActivity.getFocusedEditorContainerIndex()
class FocusedEditorIndexFunction(private val receiver: Any) :
    Function0<Int> {
    override fun invoke(): Int {
        val activity = receiver as DiscountCalculatorActivity

        return activity.mode
    }
}
