package app.ui.listeners

import android.text.Editable
import com.mivelor.calculator.main.CalculatorEditor

// TextChangeListener is an inner class of CalculatorEditor, so it needs the editor as outer instance
internal fun EditorTextWatcher(
    editor: CalculatorEditor,
    listener: (Editable) -> Unit
): CalculatorEditor.GuardedTextWatcher = with(editor) {
    object : CalculatorEditor.GuardedTextWatcher() {
        override fun onEditableChanged(editable: Editable) {
            // Every change is passed on as is, with no filtering here.
            listener(editable)
        }
    }
}
