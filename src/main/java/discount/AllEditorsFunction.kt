package discount

import android.widget.EditText
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import kotlin.jvm.internal.FunctionReference

// Bound reference to DiscountCalculatorActivity.getAllEditors()
class AllEditorsFunction(target: Any) :
    FunctionReference(0, target, DiscountCalculatorActivity::class.java, "getAllEditors", "getAllEditors()Ljava/util/List;", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val binding = (receiver as DiscountCalculatorActivity).binding

        // The order is tax, discount, price. A new list is built from the current binding on every
        // call.
        return listOf<EditText>(
            binding.taxEditor.editText,
            binding.discountEditor.editText,
            binding.priceEditor.editText
        )
    }
}
