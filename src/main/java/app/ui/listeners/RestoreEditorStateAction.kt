/*
 * Restores the editor's content. Animators are disabled, and a saved expression from AppSettings
 * is decoded and passed to submitExpression. The text, caret start and scroll position come from
 * the view model first and from saved settings second. Colour spans are recoloured with the
 * secondary colour. The actual restore is deferred to RestoreEditorTextAction after the editor's
 * next layout, and that action turns the animators back on.
 */
package app.ui.listeners

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.ViewUtils
import app.util.AppUtils
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity
import analytics.AppSettings
import analytics.SpanTextCodec

class RestoreEditorStateAction(
    private val activity: MainActivity,
    private val editor: CalculatorEditor
) : () -> Unit {

    override fun invoke() {
        // Animators stay off until RestoreEditorTextAction re-enables them, so setting the
        // restored text does not animate size or weight.
        AppUtils.setLayoutWeightAnimatorEnabled(editor, false)
        editor.textSizeAnimatorEnabled = false

        val currentText = activity.mainViewModel.inputText
        // The cast yields null when nothing is saved or decoding gives no Editable.
        val savedText = AppSettings.savedEditorStr?.let {
            SpanTextCodec.textToSpannable(it)
        } as? Editable

        if (savedText != null) {
            // Set before submitExpression; ShowResultViewAction skips showing a result while this
            // flag is true.
            activity.pendingPasteCheck = true
            activity.submitExpression(
                SpannableStringBuilder(savedText).apply {
                    // Line breaks are removed only from this copy; savedText itself keeps them.
                    CalculatorEditor.removeLineBreaks(this)
                }
            )
        }

        val text = currentText ?: savedText

        text?.getSpans(0, text.length, ForegroundColorSpan::class.java)?.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(
                ForegroundColorSpan(
                    CalculatorApplication.applicationContext.getColor(R.color.secondary)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A stored value of -1 means nothing was saved
        val selectionStart = activity.mainViewModel.selectionStart ?: AppSettings.savedEditorSelectionStart.let {
            if (it == -1) null else it
        }
        // Unlike the start and scroll values, the end comes only from AppSettings, never from the
        // view model.
        val selectionEnd = AppSettings.savedEditorSelectionEnd.let {
            if (it == -1) null else it
        }
        val scrollY = activity.mainViewModel.editorScrollY ?: AppSettings.savedEditorScrollPosition.let {
            if (it == -1) null else it
        }

        ViewUtils.runOnceAfterLayout(
            editor,
            RestoreEditorTextAction(
                editor,
                text,
                activity,
                activity.mainViewModel,
                selectionStart,
                selectionEnd,
                scrollY
            )
        )
    }

}
