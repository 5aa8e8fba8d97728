/*
 * Handles the parenthesis key: decides whether the key opens or closes at the cursor, then passes
 * that token with the selection to each parenthesis rule until one reports success.
 */
package calculator.input

import android.text.Editable
import androidx.core.text.getSpans
import app.calc.ops.Operators
import app.calc.ops.ParenthesisSymbols
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.ParenthesisSpan
import java.util.Stack

internal class InputEditAction(private val editable: Editable) : (Int, Int) -> Unit {

    override operator fun invoke(editorStart: Int, editorEnd: Int) {
        val keyRules = InputRules.parenthesisRules
        // decide whether the parenthesis key opens or closes a parenthesis here
        val keySpannable = when {
            // At offset 0 there is nothing to close, so the key opens.
            editorStart == 0 -> ParenthesisSymbols.OPEN
            else -> run {
                // Scans token spans before the cursor in start order, pushing for '(' and for
                // function spans, which end in their own '(', and popping for ')'. Example: for
                // sin(2 one entry remains; in (1)) the second ')' finds the stack empty, which
                // makes the key open.
                val parentheses = Stack<String>()
                    .apply {
                        editable.getSpans<DefaultTokenSpan>(0, editorStart)
                                .filter { it is ParenthesisSpan || it is FunctionSpan }
                                .sortedWith(EditableTokenSpanComparator(editable))
                                .toTypedArray()
                                .forEach {
                                    val spanStart = editable.getSpanStart(it)
                                    val spanEnd = editable.getSpanEnd(it)
                                    if ((it is ParenthesisSpan && it.token == "(") || it is FunctionSpan) {
                                        push("(")
                                    } else if (it.token == ")") {
                                        if (isEmpty()) {
                                            return@run ParenthesisSymbols.OPEN
                                        }
                                        pop()
                                    }
                                }
                    }
                // Every parenthesis before the cursor is already closed, so a closing one would
                // have no match.
                if (parentheses.empty()) {
                    return@run ParenthesisSymbols.OPEN
                }
                // With parentheses still open, the token just before the cursor decides: after
                // '(', a function or an infix operator the key opens, so (2+ becomes (2+(;
                // anything else, or no token span at all, closes, so (2+3 gets ')'.
                val spans = editable.getSpans<DefaultTokenSpan>(editorStart - 1, editorStart)
                if (spans.isNotEmpty()) {
                    val span = spans.last()
                    if (span is ParenthesisSpan && span.token == "(") {
                        ParenthesisSymbols.OPEN
                    } else if (span is FunctionSpan) {
                        ParenthesisSymbols.OPEN
                    } else if (span.token in (Operators.infixOperatorNames)) {
                        ParenthesisSymbols.OPEN
                    } else {
                        ParenthesisSymbols.CLOSE
                    }
                } else {
                    ParenthesisSymbols.CLOSE
                }
            }
        }
        // Rules are tried in order, and the first success stops the loop, so later rules are not
        // tried.
        for (rule in keyRules) {
            val success = rule.handle(editable, editorStart, editorEnd, keySpannable)
            if (success) {
                break
            }
        }
    }

}
