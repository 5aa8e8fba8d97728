/*
 * After every edit in any editor, reads the tax, price and discount strings from the activity's
 * binding and queues a DiscountCalculationTask on BackgroundExecutors.singleThreadExecutor,
 * handing it a DiscountResultCallback that writes results back into that same binding.
 */
package discount

import android.text.Editable
import android.text.TextWatcher
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import analytics.BackgroundExecutors

class DiscountTextWatcher(private val activity: DiscountCalculatorActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * The changed Editable s is not used; all three editors are reread so the task always gets
     * every current value.
     */
    override fun afterTextChanged(s: Editable) {
        val binding = activity.contentBinding

        // If any editor has no editable text, nothing is queued.
        val taxStr = binding.taxEditor.input.editableText?.toString() ?: return
        val priceStr = binding.priceEditor.input.editableText?.toString() ?: return
        val discountStr = binding.discountEditor.input.editableText?.toString() ?: return

        val viewModel = activity.viewModel
        val callback = DiscountResultCallback(binding)
        BackgroundExecutors.singleThreadExecutor.execute(
            DiscountCalculationTask(
                priceStr,
                activity,
                viewModel,
                taxStr,
                discountStr,
                callback
            )
        )
    }
}
