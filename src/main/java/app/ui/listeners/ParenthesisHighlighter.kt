/*
 * Runs on every selection change. It records the selection start on the view model and both ends
 * in AppSettings. Then it removes highlights over every parenthesis and function span and matches
 * openers to closers with a stack, in the order given by SpannableTokenSpanComparator. Finally it
 * colors the last character of the innermost unclosed opener that starts before the cursor.
 */
package app.ui.listeners

import analytics.AppSettings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import calculator.input.SpannableTokenSpanComparator
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.ParenthesisSpan
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity
import java.util.Stack
import app.text.EditableUtils

class ParenthesisHighlighter(
    private val activity: MainActivity,
    private val editor: CalculatorEditor
) : (Int, Int) -> Unit {
    override fun invoke(start: Int, end: Int) {
        activity.mainViewModel.selectionStart = start
        AppSettings.savedEditorSelectionStart = start
        AppSettings.savedEditorSelectionEnd = end

        val editableText = editor.editableText

        // Clear existing bracket highlights
        val existingBrackets = editableText.getSpans(0, editableText.length, DefaultTokenSpan::class.java)
        val toRemove = ArrayList<DefaultTokenSpan>()
        val existingIterator = existingBrackets.iterator()
        while (existingIterator.hasNext()) {
            val type = existingIterator.next()
            val isMatch = type is ParenthesisSpan || type is FunctionSpan
            if (isMatch) {
                toRemove.add(type)
            }
        }

        val removalArray = toRemove.toTypedArray()
        for (span in removalArray) {
            val spanStart = editableText.getSpanStart(span)
            val spanEnd = editableText.getSpanEnd(span)
            // Highlights are removed over each bracket span's whole range, not only the span
            // itself.
            EditableUtils.removeHighlights(editableText, spanStart, spanEnd)
        }

        // Stays null when no unclosed opener lies before the cursor, and then nothing is colored.
        var matchIndex: Int? = null
        val matchStack = Stack<Int>()
        val parenthesesSpans = editableText.getSpans(
            0,
            editableText.length,
            DefaultTokenSpan::class.java
        )
        val parenthesesList = ArrayList<DefaultTokenSpan>()
        val matchIterator = parenthesesSpans.iterator()
        while (matchIterator.hasNext()) {
            val type = matchIterator.next()
            val isMatch = type is ParenthesisSpan || type is FunctionSpan
            if (isMatch) {
                parenthesesList.add(type)
            }
        }

        val comparator = SpannableTokenSpanComparator<DefaultTokenSpan>(editableText)
        // The stack matching below depends on this order.
        val sorted = parenthesesList.sortedWith(comparator)
        val sortedArray = sorted.toTypedArray()

        for (index in sortedArray.indices) {
            val span = sortedArray[index]
            val startIndex = editableText.getSpanStart(span)
            val endIndex = editableText.getSpanEnd(span)
            // A FunctionSpan always counts as an opener. The pushed index is the span's last
            // character: a span covering 3..7 pushes 6.
            val isOpening = (span is ParenthesisSpan && span.evaluableText() == "(") || span is FunctionSpan
            val isClosing = span.evaluableText() == ")"

            when {
                isOpening -> {
                    matchStack.push(endIndex - 1)
                }
                isClosing -> {
                    // An unmatched closer stops the whole scan with an empty stack. For ")("
                    // nothing is highlighted, even though "(" follows.
                    if (matchStack.isEmpty()) break
                    matchStack.pop()
                }
            }
        }

        // Pops from the innermost opener outward and skips any at or after the cursor. In "(1+(2"
        // the stack is [0, 3]: with the cursor at 5 the result is 3, and with the cursor at 2 it
        // is 0.
        if (!matchStack.empty()) {
            while (matchStack.isNotEmpty()) {
                val closingIndex = matchStack.pop()
                if (closingIndex >= start) continue
                matchIndex = closingIndex
                break
            }
        }

        if (matchIndex != null && matchIndex >= 0) {
            val closeIndex = matchIndex + 1
            // Keeps the one-character span inside the text.
            if (closeIndex <= editableText.length && matchIndex < closeIndex) {
                val calculatorApplication = CalculatorApplication.applicationContext
                val parenthesisColor = calculatorApplication.getColor(R.color.secondary)
                val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                val leftSpan = ForegroundColorSpan(parenthesisColor)
                // Exclusive on both sides, so text typed right next to the highlighted character
                // does not take on the color.
                editableText.setSpan(leftSpan, matchIndex, closeIndex, flags)
            }
        }
    }
}
