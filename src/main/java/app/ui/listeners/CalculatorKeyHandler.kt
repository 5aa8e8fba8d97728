/*
 * Routes calculator key presses into the editor. The bind methods attach click listeners that hold
 * this handler. handleInsert runs one edit on the editor's editable: it first resets it through
 * applyLastResult, then calls the given insert handler with the current selection. After the edit,
 * it sets a pending flag on the shared view model according to which button set contains the
 * sender. applyLastResult also ends every edit by posting PostAction(1, handler) to the editor.
 */
package app.ui.listeners

import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Button
import analytics.AppSettings
import app.sync.PostAction
import app.util.AppUtils.setLayoutWeightAnimatorEnabled
import app.util.CalculatorViewModel
import app.util2.CalcUtils
import calculator.input.AbstractFunctionToken
import calculator.input.AbstractOperatorToken
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.common.view.CenterTextButton
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.ResultView
import app.text.EditableUtils

class CalculatorKeyHandler(
    val editor: CalculatorEditor,
    val resultView: ResultView,
    val viewModel: MainViewModel
) {
    companion object {
        val TAG = CalculatorKeyHandler::class.simpleName

        fun applyLastResult(handler: CalculatorKeyHandler, editable: Editable, enabled: Boolean) {
            val viewModel = handler.viewModel
            // When the view model is disabled nothing happens: animators, settings and text stay
            // as they are, and the caller's insert then works on the existing text.
            if (!viewModel.isEnabled) return

            val editor = handler.editor
            setLayoutWeightAnimatorEnabled(editor, false)

            val resultView = handler.resultView
            setLayoutWeightAnimatorEnabled(resultView, false)

            editor.textSizeAnimatorEnabled = false
            resultView.textSizeAnimatorEnabled = false
            AppSettings.largeResultMode = false

            // The whole editable is cleared before anything is re-inserted, so with enabled false
            // (as DigitInsertAction passes) the editor is left empty.
            editable.clear()
            if (enabled) {
                val pendingResult = viewModel.pendingResults.value
                // The last result is re-inserted only when a pending result exists and its result
                // is non-null. A non-null exception separately blanks the result view, so both can
                // happen in one call.
                if (pendingResult != null) {
                    val value = pendingResult.result
                    if (value != null) {
                        CalcUtils.replaceText(
                            editable,
                            editor.selectionStart,
                            editor.selectionEnd,
                            resultView.textForLastResult
                        )
                        viewModel.currentResult = value
                    }
                    if (pendingResult.exception != null) {
                        resultView.setText("")
                    }
                }
            }
            // Posted whenever the isEnabled check passes, whether or not anything was re-inserted.
            editor.post(PostAction(1, handler))
        }

        fun CenterTextButton.setClickListener(listener: View.OnClickListener) {
            setOnClickListener(listener)
        }
    }

    /**
     * Read once, when the handler is built, from the application-wide view model.
     */
    val buttonState: CalculatorViewModel = CalculatorApplication.viewModel

    /**
     * Stays null until assigned, and a null set matches no sender, so no pending flag is set for
     * it.
     */
    var digitButtons: Set<Button>? = null

    var functionButtons: Set<Button>? = null

    var operatorButtons: Set<Button>? = null

    fun handleInsert(sender: Button, handler: (Editable, Int, Int) -> Unit) {
        // applyLastResult runs before handler, so the selection passed to handler is read after
        // the possible clear and re-insert.
        editor.applyEditWithLineBreaks { editable ->
            applyLastResult(this, editable, true)
            handler(
                editable,
                editor.selectionStart,
                editor.selectionEnd
            )
            Log.d("$TAG: After insertCharSequence: ", EditableUtils.toDebugString(editable))
            true
        }

        when {
            // Checked in order digit, function, operator: a button in more than one set only sets
            // the first matching flag. Digits and functions set basicPending; operators set
            // scientificPending.
            digitButtons?.contains(sender) == true -> {
                buttonState.basicPending = true
                buttonState.logCalculatorUsage()
            }
            functionButtons?.contains(sender) == true -> {
                buttonState.basicPending = true
                buttonState.logCalculatorUsage()
            }
            operatorButtons?.contains(sender) == true -> {
                buttonState.scientificPending = true
                buttonState.logCalculatorUsage()
            }
            else -> Unit
        }
    }

    fun bindDigit(sender: CenterTextButton, char: Char) {
        sender.setClickListener(
            CharInsertClickListener(this, char)
        )
    }

    fun bindFunction(
        sender: CenterTextButton,
        function: AbstractFunctionToken,
        errorMessage: String
    ) {
        sender.setClickListener(
            FunctionClickListener(errorMessage, this, sender, function)
        )
    }

    fun bindOperator(
        sender: CenterTextButton,
        operator: AbstractOperatorToken,
        text: String
    ) {
        sender.setClickListener(
            OperatorClickListener(text, this, sender, operator)
        )
    }
}
