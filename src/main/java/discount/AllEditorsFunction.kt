package discount

import android.widget.EditText
import com.mivelor.calculator.discount.DiscountCalculatorActivity

// Bound reference to DiscountCalculatorActivity.getAllEditors()
class AllEditorsFunction(private val receiver: Any) :
    Function0<List<EditText>> {
    override fun invoke(): List<EditText> {
        val binding = (receiver as DiscountCalculatorActivity).contentBinding

        // The order is that of the modes: tax, price, discount. A new list is built from the
        // current binding on every call.
        return listOf<EditText>(
            binding.taxEditor.input,
            binding.priceEditor.input,
            binding.discountEditor.input
        )
    }
}
