/*
 * Builds editor text from the spannables of functions, operators and parentheses.
 * ExpressionEvaluator then evaluates it from those spans rather than from the shown characters.
 * The second test checks that evaluation is repeated at a higher precision until enough digits
 * remain, and reads the final precision from the EvalContext.
 */
package calculator.input

import android.text.SpannableStringBuilder
import app.calc.ops.BuiltinFunctions
import app.calc.ops.MathConstants
import app.calc.ops.Operators
import app.calc.ops.ParenthesisSymbols
import evaluation.EvalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpressionEvaluatorTest {

    @Test
    fun evaluatesTheEditorTextByItsSpans() {
        // "sin⁻¹(1)×(3+": shown text differs from the evaluable one; the trailing "+" is dropped
        // and the open parenthesis closed.
        val editor = SpannableStringBuilder().append(BuiltinFunctions.ASIN.toSpannable()).append("1")
            .append(ParenthesisSymbols.CLOSE.toSpannable()).append(Operators.MULTIPLY.toSpannable())
            .append(ParenthesisSymbols.OPEN.toSpannable()).append("3").append(Operators.ADD.toSpannable())
        assertEquals("sin⁻¹(1)×(3+", editor.toString())
        // asin(1) is 90 in degrees. Once the trailing + is dropped and the parenthesis closed,
        // this is 90×3 = 270.
        assertEquals(270, ExpressionEvaluator().evaluate(editor, EvalContext()).toInt())
    }

    @Test
    fun retriesAtDoublePrecisionUntilSixteenDigitsRemain() {
        // At 36 digits the difference keeps 8: π is evaluated again at 72
        val editor = SpannableStringBuilder().append(MathConstants.PI.toSpannable()).append(Operators.SUBTRACT.toSpannable())
            .append("3.14159265358979323846264338")
        val context = EvalContext()
        val result = ExpressionEvaluator().evaluate(editor, context)
        // The difference is 3.2795…e-27. Against 36 digits of input that keeps too few digits, so
        // one doubling, to 72, is expected.
        assertEquals(72L, context.inputPrecision)
        // π's digits after the literal's 26 decimals begin 3279502884…, so the result starts with
        // them.
        assertTrue(result.toString(), result.toString().startsWith("3.27950288419716939937510582"))
    }
}
