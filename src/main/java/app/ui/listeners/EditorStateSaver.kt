/*
 * On each call, submits a line-break-free copy of the editor text to the activity and stores the
 * editor's text on the view model. It then formats number spans on a copy of the bound editor's
 * text, encodes that copy with SpanTextCodec and saves the result to AppSettings.savedEditorStr.
 */
package app.ui.listeners

import analytics.AppSettings
import analytics.SpanTextCodec
import android.text.Editable
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity

class EditorStateSaver(
    private val activity: MainActivity,
    private val editor: CalculatorEditor
) : (Editable) -> Unit {
    override fun invoke(editable: Editable) {
        val copiedEditable = editor.getCopiedEditableTextWithoutLineBreaks()
        activity.submitExpression(copiedEditable)
        activity.mainViewModel.inputText = editor.text
        // When this copy is null, formatting is skipped and savedEditorStr is set to null.
        val editableText = activity.binding.editor.getCopiedEditableText()
        editableText?.let {
            MainActivity.formatNumberSpans(it)
        }
        val text = editableText?.let {
            SpanTextCodec.spannableToText(it)
        }
        AppSettings.savedEditorStr = text
    }
}
