package discount

import com.mivelor.calculator.discount.DiscountCalculatorActivity
import kotlin.jvm.internal.FunctionReference

// Bound reference to DiscountCalculatorActivity.getFocusedEditor()
class FocusedEditorFunction(target: Any) :
    FunctionReference(0, target, DiscountCalculatorActivity::class.java, "getFocusedEditor", "getFocusedEditor()Landroid/widget/EditText;", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val activity = receiver as DiscountCalculatorActivity

        // Finds the focused editor from its container index, so it follows whatever that index
        // reports.
        return activity.getEditor(activity.getFocusedEditorContainerIndex())
    }
}
