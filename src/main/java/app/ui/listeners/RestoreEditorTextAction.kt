/*
 * Runs after layout to put the restored text, selection and scroll into the editor, mirror the
 * text into the view model, and re-enable the size and weight animators; any failure is printed
 * and recorded to Crashlytics.
 */
package app.ui.listeners

import android.text.Editable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.AppUtils
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity
import analytics.AppSettings

class RestoreEditorTextAction(
    private val editor: CalculatorEditor,
    private val text: Editable?,
    private val activity: MainActivity,
    private val state: MainViewModel,
    private val selectionStart: Int?,
    private val selectionEnd: Int?,
    private val scrollY: Int?
) : () -> Unit {

    override fun invoke() {
        try {
            editor.largeResultMode = AppSettings.SettingsProperties.largeResultMode

            text?.let {
                editor.text = text
                state.inputText = text

                // Selection is applied only when both bounds are known. A bad range, such as one
                // past the text's end, is caught here so that scroll and animators are still
                // restored.
                selectionStart?.let {
                    selectionEnd?.let {
                        try {
                            editor.setSelection(selectionStart, selectionEnd)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                scrollY?.let {
                    editor.scrollTo(0, scrollY)
                }
            }

            AppUtils.setLayoutWeightAnimatorEnabled(editor, true)
            editor.textSizeAnimatorEnabled = true

            // Set even when text is null.
            activity.isHistoryPanelShown = true
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
