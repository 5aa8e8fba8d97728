package discount

import com.mivelor.calculator.discount.DiscountCalculatorActivity
import kotlin.jvm.internal.FunctionReference

// Bound reference to DiscountCalculatorActivity.getFocusedEditorContainerIndex()
class FocusedEditorIndexFunction(target: Any) :
    FunctionReference(0, target, DiscountCalculatorActivity::class.java, "getFocusedEditorContainerIndex", "getFocusedEditorContainerIndex()I", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val activity = receiver as DiscountCalculatorActivity

        // The index is read on each invoke, so it reflects focus when called, not when created.
        return activity.getFocusedEditorContainerIndex()
    }
}
