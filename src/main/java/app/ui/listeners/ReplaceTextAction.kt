/*
 * Replaces the editor's selection with text via CalcUtils.replaceInputRange, after clearing the
 * editable if clearBefore is set.
 */
package app.ui.listeners

import android.text.Editable
import app.util2.CalcUtils
import com.mivelor.calculator.main.CalculatorEditor
import kotlin.jvm.internal.Ref

class ReplaceTextAction(
    private val clearBefore: Ref.BooleanRef,
    private val editor: CalculatorEditor,
    private val text: CharSequence
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        // Because clearBefore is a Ref, it is read when invoked, so a later change by its owner
        // still applies.
        if (clearBefore.element) {
            editable.clear()
        }

        CalcUtils.replaceInputRange(
            editable,
            editor.selectionStart,
            editor.selectionEnd,
            text
        )

        return true
    }

}
