/*
 * Runs Evaluator on expression strings and checks the value, the angle mode or the exception kind.
 * Each call gets a new Evaluator and EvalContext, so the only state shared between calls and tests
 * is the global AppSettings.radMode. That flag is set to false after every test, so one test in
 * radians cannot change how sin(30) reads in the next.
 */
package app.engine

import analytics.AppSettings
import com.mivelor.calculator.common.calculation.exception.DomainException
import com.mivelor.calculator.common.calculation.exception.OutOfRangeException
import com.mivelor.calculator.common.calculation.exception.ParsingException
import evaluation.EvalContext
import org.apfloat.Apfloat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvaluatorTest {

    private fun eval(expression: String, lastResult: Apfloat? = null) =
        Evaluator().evaluate(expression, EvalContext().apply { this.lastResult = lastResult })

    /**
     * A zero from compareTo accepts any result equal in value, whatever its precision, and the
     * expression is the failure message.
     */
    private fun assertValue(expected: String, expression: String, lastResult: Apfloat? = null) =
        assertEquals(expression, 0, Apfloat(expected).compareTo(eval(expression, lastResult)))

    @After
    fun degrees() {
        AppSettings.radMode = false
    }

    @Test
    fun precedenceAndAssociativity() {
        assertValue("14", "2+3×4")
        assertValue("-5", "2-3-4")
        assertValue("1", "8÷4÷2")
        // Power groups to the right: 2^(3^2) = 2^9 = 512, not 8^2 = 64.
        assertValue("512", "2^3^2")
        // Unary minus binds looser than ^, so this is -(2^2) = -4.
        assertValue("-4", "-2^2")
        assertValue("20", "(2+3)×4")
        assertValue("0.125", "2^-3")
    }

    @Test
    fun postfixAndExponentOperators() {
        // Factorial binds tighter than negation: -(3!) = -6.
        assertValue("-6", "-3!")
        // Factorial also binds tighter than ^: 2^(3!) = 2^6 = 64.
        assertValue("64", "2^3!")
        // After + or -, a percent is taken of the left operand: 200+20 = 220 and 200-20 = 180.
        // Elsewhere it is a plain hundredth: 0.5×4 = 2.
        assertValue("220", "200+10%")
        assertValue("180", "200-10%")
        assertValue("2", "50%×4")
        assertValue("2000", "2E3")
        assertValue("0.05", "5E-2")
    }

    @Test
    fun functionsConstantsAndLastResult() {
        assertValue("4", "√(16)")
        assertValue("-3", "∛(-27)")
        assertValue("3", "lg(1000)")
        assertValue("1", "ln(e)")
        assertValue("10", "2×lastResult", Apfloat(5))
        // Only the first 16 characters are compared, because the digits after them depend on the
        // working precision.
        assertEquals("3.14159265358979", eval("π").toString().take(16))
    }

    @Test
    fun anglesInDegreesUnlessInRadianMode() {
        assertValue("0.5", "sin(30)")
        assertValue("1", "tan(45)")
        assertValue("60", "acos(0.5)")
        // Setting this global switches the same functions to radians until the @After reset.
        AppSettings.radMode = true
        assertValue("0.5", "sin(π÷6)")
        assertValue("0", "acos(1)")
    }

    @Test
    fun errorKinds() {
        // Division by zero has its own exception type, ArithmeticException, and not
        // DomainException.
        assertThrows(ArithmeticException::class.java) { eval("1÷0") }
        assertThrows(DomainException::class.java) { eval("√(-4)") }
        assertThrows(DomainException::class.java) { eval("ln(0)") }
        // In degrees, tan(90) falls outside the domain.
        assertThrows(DomainException::class.java) { eval("tan(90)") }
        assertThrows(DomainException::class.java) { eval("asin(2)") }
        assertThrows(OutOfRangeException::class.java) { eval("450!") }
        assertThrows(ParsingException::class.java) { eval("(2+3))") }
        assertThrows(ParsingException::class.java) { eval("(2+3") }
        assertThrows(ParsingException::class.java) { eval("2×") }
    }
}
