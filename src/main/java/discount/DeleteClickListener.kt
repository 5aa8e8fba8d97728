package discount

import android.view.View
import com.mivelor.calculator.discount.DiscountCalculatorActivity

/** AC: clears every editor. kind is the id of the merged listener. */
class DeleteClickListener(val kind: Int, private val keypad: DiscountCalculatorActivity.KeypadController) : View.OnClickListener {
    override fun onClick(view: View?) {
        keypad.editorsSupplier().forEach { it.editableText.clear() }
    }
}
