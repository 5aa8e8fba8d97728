/*
 * Adapts the discount screen to the parent LinearLayout's height: within the min and max
 * parent-height dimensions it resizes the scroll view and keypad grid, below the minimum it only
 * gives the keypad a minimum height, and above the maximum it changes nothing.
 */
package discount

import android.util.Log
import android.widget.LinearLayout
import app.binding.FragmentDiscountBinding
import com.mivelor.calculator.R
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import kotlin.jvm.internal.Lambda
import com.mivelor.calculator.CalculatorApplication

class ParentLayoutInitializer(
    private val layout: LinearLayout,
    private val activity: DiscountCalculatorActivity,
    private val binding: FragmentDiscountBinding
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val resources = layout.resources
        // Logs the height in dp by dividing pixels by display density, e.g. 960 px at density 2.0
        // logs 480.0dp.
        Log.d(DiscountCalculatorActivity.TAG, "initViews: parent.height=${layout.height / CalculatorApplication.applicationContext.resources.displayMetrics.density}dp")
        val minHeight = resources.getDimensionPixelSize(R.dimen.discount_parent_height_min)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.discount_parent_height_max)
        // layout.height reads 0 before the view is laid out, so this must run after layout to see
        // the real size.
        val currentHeight = layout.height

        // Both bounds are inclusive, so a height equal to either takes this branch.
        if (minHeight <= currentHeight && currentHeight <= maxHeight) {
            Log.d(DiscountCalculatorActivity.TAG, "initViews: discount_parent_height_min < parent.height < discount_parent_height_max")
            // The scroll view gets a fixed height and weight 0, the keypad grid height 0 and
            // weight 1, so the keypad fills the remaining space; a view whose params are not
            // LinearLayout.LayoutParams is skipped.
            val scrollParams = binding.scrollView.layoutParams as? LinearLayout.LayoutParams
            scrollParams?.let {
                val scrollHeight = resources.getDimensionPixelSize(R.dimen.discount_scroll_view_height)
                it.height = scrollHeight
                it.weight = 0f
                binding.scrollView.layoutParams = it
            }

            val keyboardParams = binding.keyboardView.keypadGrid.layoutParams as? LinearLayout.LayoutParams
            keyboardParams?.let {
                it.height = 0
                it.weight = 1f
                binding.keyboardView.keypadGrid.layoutParams = it
            }
        } else if (layout.height < resources.getDimensionPixelSize(R.dimen.discount_parent_height_min)) {
            Log.d(DiscountCalculatorActivity.TAG, "initViews: parent.height < discount_parent_height_min")
            // Only the keypad height is set here; its weight and the scroll view keep their
            // current values.
            val keyboardParams = binding.keyboardView.keypadGrid.layoutParams as? LinearLayout.LayoutParams
            keyboardParams?.let {
                val minKeyboardHeight = resources.getDimensionPixelSize(R.dimen.discount_keyboard_height_min)
                it.height = minKeyboardHeight
                binding.keyboardView.keypadGrid.layoutParams = it
            }
        } else {
            Log.d(DiscountCalculatorActivity.TAG, "initViews: parent.height > discount_parent_height_max")
        }
    }
}
