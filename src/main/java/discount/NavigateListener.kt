package discount

import android.view.View
import com.mivelor.calculator.discount.DiscountCalculatorActivity

/** Focuses the previous or next editor, staying within the three. */
class NavigateListener(private val activity: DiscountCalculatorActivity, private val isNext: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        val mode = activity.mode + if (isNext) 1 else -1
        activity.getEditor(mode.coerceIn(0, 2)).requestFocus()
    }
}
