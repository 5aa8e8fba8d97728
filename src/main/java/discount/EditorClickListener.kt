package discount

import android.view.View
import com.mivelor.calculator.discount.DiscountCalculatorActivity

/** Focuses the editor of [mode] (0 tax, 1 price, 2 discount). */
class EditorClickListener(private val activity: DiscountCalculatorActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getEditor(mode).requestFocus()
    }
}
