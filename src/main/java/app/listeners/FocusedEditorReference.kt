package app.listeners

import android.widget.EditText
import com.mivelor.calculator.currency.CurrencyConverterActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to getFocusedEditor, bound to the given activity as its receiver.
 */
class FocusedEditorReference(activity: CurrencyConverterActivity) : () -> EditText,
    FunctionReferenceImpl(0, activity, CurrencyConverterActivity::class.java, "getFocusedEditor", "getFocusedEditor()Landroid/widget/EditText;", 0) {

    override fun invoke(): EditText {
        // The receiver is always the activity given to the constructor.
        return (receiver as CurrencyConverterActivity).getFocusedEditor()
    }
}
