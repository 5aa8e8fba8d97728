/*
 * Writes this editor's mode index into the view model whenever that editor gains focus.
 */
package discount

import android.view.View
import com.mivelor.calculator.discount.DiscountCalculatorActivity

/** The focused editor becomes the selected one. */
class EditorFocusListener(private val activity: DiscountCalculatorActivity, private val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Losing focus is ignored; the editor that gains focus sets the index.
        if (hasFocus) {
            activity.viewModel.selectedEditorIndex.value = mode
        }
    }
}
