/*
 * Returns the editor for the activity's current mode by passing activity.mode to getEditor; the
 * cast throws unless receiver is a DiscountCalculatorActivity.
 */
package discount

import com.mivelor.calculator.discount.DiscountCalculatorActivity
import android.widget.EditText

// Bound reference to DiscountCalculatorActivity.getFocusedEditor()
class FocusedEditorFunction(private val receiver: Any) :
    Function0<EditText> {
    override fun invoke(): EditText {
        val activity = receiver as DiscountCalculatorActivity

        return activity.getEditor(activity.mode)
    }
}
