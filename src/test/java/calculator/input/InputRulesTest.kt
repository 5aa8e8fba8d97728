/*
 * Presses calculator keys on a SpannableStringBuilder and checks two things: the shown text and
 * the evaluable names of its NumberSpans. The shown number carries grouping commas, while the
 * span's evaluable name does not. Every digit or parenthesis key is applied at the end of the text
 * after the selection is moved there. Operators go to the first InputRules operator rule whose
 * handle returns true.
 */
package calculator.input

import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import app.calc.ops.Operators
import com.mivelor.calculator.common.spannable.NumberSpan
import evaluation.EvalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputRulesTest {

    private val editor = SpannableStringBuilder()

    /** Presses the keys at the end of the text: digits, "." and "(" for the parenthesis key. */
    private fun type(keys: String) = keys.forEach { key ->
        Selection.setSelection(editor, editor.length)
        // The parenthesis key action takes no character. It decides by itself whether to open or
        // close.
        if (key == '(') InputEditAction(editor)(editor.length, editor.length)
        else DigitInsertAction(editor, key)(editor.length, editor.length)
    }

    private fun operator(operator: AbstractOperatorToken) =
        InputRules.operatorRules.first { it.handle(editor.length, editor.length, editor, operator) }

    private fun numbers(): List<String> = editor.getSpans(0, editor.length, NumberSpan::class.java).map { it.evaluableName }

    @Test
    fun digitsMakeOneGroupedNumberWithoutLeadingZeroOrSecondPoint() {
        // Leading zeros are dropped and the second point is ignored, so "007.5." shows "7.5".
        type("007.5.")
        assertEquals("7.5", editor.toString())
        editor.clear()
        type(".5")
        assertEquals("0.5", editor.toString())
        editor.clear()
        type("1234")
        assertEquals("1,234", editor.toString())
        assertEquals(listOf("1234"), numbers())
    }

    @Test
    fun backspaceRegroupsTheNumberItCutsAndJoinsNumbersItBringsTogether() {
        type("12345")
        // Offset 4 in "1,234,5" regrouped as "12,345" falls just after the 3. Deleting it leaves
        // "1,245" with the caret after the 2, at offset 3.
        Selection.setSelection(editor, 4)
        BackspaceAction(editor)(4, 4)
        assertEquals("1,245", editor.toString())
        assertEquals(listOf("1245"), numbers())
        assertEquals(3, Selection.getSelectionStart(editor))
        // deleting the + between 1,245 and 6 leaves one number
        operator(Operators.ADD)
        type("6")
        // In "1,245+6", offset 6 is just after the +. Deleting it joins both numbers into one
        // span, 12456.
        BackspaceAction(editor)(6, 6)
        assertEquals("12,456", editor.toString())
        assertEquals(listOf("12456"), numbers())
    }

    @Test
    fun operatorsAreDroppedAtTheStartAndReplaceThePreviousOne() {
        // An operator with nothing before it is not inserted.
        operator(Operators.MULTIPLY)
        assertEquals("", editor.toString())
        type("12")
        operator(Operators.ADD)
        // A second operator in a row replaces the first, so + becomes ×.
        operator(Operators.MULTIPLY)
        assertEquals("12×", editor.toString())
    }

    @Test
    fun parenthesisKeyOpensWithImplicitMultiplyThenCloses() {
        // The first ( after a number inserts × and opens. The second press closes, because an open
        // parenthesis follows a digit.
        type("2(3(")
        assertEquals("2×(3)", editor.toString())
        assertEquals(6, ExpressionEvaluator().evaluate(editor, EvalContext()).toInt())
    }
}
