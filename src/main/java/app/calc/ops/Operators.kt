/*
 * Defines the arithmetic operators as tokens that take their operands from the parameter iterator
 * in left-to-right order and compute with Apfloat. Percent works with addition and subtraction
 * through the EvalContext's valueFlags map: PercentOperator flags its result, and AddOperator and
 * SubtractOperator ask OperatorMath.multiplyIfImplicit whether to scale their right operand by the
 * left one. Power and the three E-notation operators share OperatorMath.power, which maps
 * overflow, precision loss and underflow to zero to OutOfRangeException. Operators collects every
 * instance and exposes sets of their evaluable names.
 */
package app.calc.ops

import android.text.SpannableStringBuilder
import evaluation.EvalContext
import calculator.evaluation.ValueFlag
import calculator.input.AbstractElementaryOperatorToken
import calculator.input.AbstractOperatorToken
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.common.calculation.exception.DomainException
import com.mivelor.calculator.common.calculation.exception.OutOfRangeException
import formatting.SpanFormatter
import org.apfloat.Apfloat
import org.apfloat.ApfloatMath
import org.apfloat.ApintMath
import org.apfloat.LossOfPrecisionException
import org.apfloat.OverflowException

object Operators {

    /**
     * Private, so it is reachable from outside only through allOperators; its symbol matches
     * SUBTRACT's, but its evaluable name differs.
     */
    private val negate = object : AbstractOperatorToken(
            "-", "negate", 1, 2, 1, 3) {

        override fun toSpannable(): SpannableStringBuilder {
            return super.toSpannable().apply { SpanFormatter.appendBrackets(this) }
        }

        override fun evaluate(
            parameters: Iterator<Apfloat>,
            evaluationContext: EvalContext
        ): Apfloat {
            return parameters.next().negate()
        }
    }

    val SUBTRACT = SubtractOperator()

    val ADD = AddOperator()

    val MULTIPLY = MultiplyOperator()

    val DIVIDE = DivideOperator()

    val POWER = PowerOperator()

    // The symbol "E" is different from the constant "e".
    private val exponent = object : AbstractOperatorToken(
            "E", "exponent", 2, 2, 2, 4) {

        override fun evaluate(
            parameters: Iterator<Apfloat>,
            evaluationContext: EvalContext
        ): Apfloat {
            val base = parameters.next()
            val exponent = parameters.next()

            // Computes base × 10^exponent through OperatorMath.power, so 2E3 gives 2 × 1000 =
            // 2000, and an overflowing exponent throws OutOfRangeException.
            return base.multiply(OperatorMath.power(Apfloat("10", evaluationContext.inputPrecision), exponent))
        }
    }

    private val exponentPlus = object : AbstractOperatorToken(
        "E+", "exponent_plus", 2, 2, 2, 4) {

        override fun evaluate(
            parameters: Iterator<Apfloat>,
            evaluationContext: EvalContext
        ): Apfloat {
            val base = parameters.next()
            val exponent = parameters.next()

            // Evaluates exactly as the E token does; only the symbol and the name differ.
            return base.multiply(OperatorMath.power(Apfloat("10", evaluationContext.inputPrecision), exponent))
        }
    }

    private val exponentMinus = object : AbstractOperatorToken(
        "E-", "exponent_minus", 2, 2, 2, 4) {

        override fun evaluate(
            parameters: Iterator<Apfloat>,
            evaluationContext: EvalContext
        ): Apfloat {
            val base = parameters.next()
            val exponent = parameters.next()

            // The exponent is negated before the power is taken, so 5E-2 gives 5 × 10^-2 = 0.05.
            return base.multiply(OperatorMath.power(Apfloat("10", evaluationContext.inputPrecision), exponent.negate()))
        }
    }

    val PERCENT = PercentOperator()

    val FACTORIAL = FactorialOperator()

    val allOperators = setOf(
        negate, SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER,
        exponent, exponentPlus, exponentMinus,
        PERCENT, FACTORIAL)

    /**
     * Holds SUBTRACT, ADD, MULTIPLY, DIVIDE and POWER in that order, and arithmeticOperatorNames
     * below is built from the same five.
     */
    val infixOperatorNames = setOf(SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER)
        .map { operator -> operator.evaluableName }.toCollection(LinkedHashSet())

    /**
     * Unlike the infix set, this leaves out SUBTRACT and adds the two postfix operators.
     */
    val operatorNamesFromAdd = setOf(ADD, MULTIPLY, DIVIDE, POWER, PERCENT, FACTORIAL)
        .map { operator -> operator.evaluableName }.toCollection(LinkedHashSet())

    val postfixOperatorNames = setOf(PERCENT, FACTORIAL)
        .map { operator -> operator.evaluableName }.toCollection(LinkedHashSet())

    val arithmeticOperatorNames = setOf(SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER)
        .map { operator -> operator.evaluableName }.toCollection(LinkedHashSet())
}

class DivideOperator : AbstractElementaryOperatorToken(
        "÷", "divide", 2) {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply { SpanFormatter.appendBrackets(this) }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        // The first next() supplies the dividend and the second the divisor, since Kotlin
        // evaluates the receiver before the argument.
        return parameters.next().divide(parameters.next())
    }
}

class SubtractOperator : AbstractElementaryOperatorToken(
        "-", "minus", 1) {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply { SpanFormatter.appendBrackets(this) }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val x = parameters.next()

        // A right operand carrying an implicit flag is replaced by x times itself. With x = 200
        // and a flagged 0.1 from 10%, the result is 200 − 20 = 180; an unflagged 0.1 gives 199.9.
        return x.subtract(OperatorMath.multiplyIfImplicit(x, parameters.next(), evaluationContext))
    }
}

class MultiplyOperator : AbstractElementaryOperatorToken(
        "×", "multiply", 2) {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply { SpanFormatter.appendBrackets(this) }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        return parameters.next().multiply(parameters.next())
    }
}

class AddOperator : AbstractElementaryOperatorToken(
        "+", "plus", 1) {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply { SpanFormatter.appendBrackets(this) }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val x = parameters.next()

        // Uses the same scaling as SubtractOperator, so a flagged 0.1 after 200 gives 200 + 20 =
        // 220.
        return x.add(OperatorMath.multiplyIfImplicit(x, parameters.next(), evaluationContext))
    }
}

class PowerOperator : AbstractOperatorToken(
        "^", "power", 2, 2, 2, 4) {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        return OperatorMath.power(parameters.next(), parameters.next())
    }
}

class PercentOperator : AbstractOperatorToken(
    "%", "percent", 1, 1, 3, 5) {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable()
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        // Divides by 100 at input precision, so 10% gives 0.1.
        val result = parameters.next().divide(Apfloat("100", evaluationContext.inputPrecision))

        // The flag is keyed by the result value, and AddOperator and SubtractOperator find it when
        // this value arrives as their right operand.
        evaluationContext.valueFlags[result] = ValueFlag()

        return result
    }
}

class FactorialOperator : AbstractOperatorToken(
        "!", "factorial", 1, 1, 3, 5) {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = parameters.next()

        // Rejects fractions such as 2.5 and any negative integer before the range check runs.
        if (!param.isInteger || param < Apfloat("0", evaluationContext.inputPrecision)) {
            throw DomainException("$param is not an non-negative integer")
        }

        // The value 449 itself passes, and 450 or above throws OutOfRangeException.
        if (param > Apfloat("449", evaluationContext.inputPrecision)) {
            throw OutOfRangeException("The factorial of $param would exceed the max supported order of magnitude which is 999")
        }

        // The exact integer from ApintMath is turned into text and reparsed as an Apfloat at input
        // precision, so 5 yields 120.
        return ApintMath.factorial(param.toLong()).let { Apfloat(it.toString(true), evaluationContext.inputPrecision) }
    }
}

object OperatorMath {

    /**
     * Returns [rightOperand] multiplied by [leftOperand] when [rightOperand] is flagged in the
     * evaluation context, as a percentage is; otherwise returns [rightOperand].
     */
    fun multiplyIfImplicit(
        leftOperand: Apfloat,
        rightOperand: Apfloat,
        evaluationContext: EvalContext
    ): Apfloat {
        // A missing flag counts as not implicit, so the right operand is returned unchanged.
        return if (evaluationContext.valueFlags[rightOperand]?.isImplicit ?: false) {
            leftOperand.multiply(rightOperand)
        } else rightOperand
    }

    fun power(leftOperand: Apfloat, rightOperand: Apfloat): Apfloat {
        // Integer exponents use the long overload, so 2^3 gives 8, and only its OverflowException
        // is mapped. Other exponents, such as 4^0.5, use the Apfloat overload, pass through s_2.u,
        // and have LossOfPrecisionException mapped instead.
        val result = if (rightOperand.isInteger) {
            try {
                ApfloatMath.pow(leftOperand, rightOperand.toLong())
            } catch (e: OverflowException) {
                throw OutOfRangeException(e)
            }
        } else {
            try {
                s_2.u(ApfloatMath.pow(leftOperand, rightOperand))
            } catch (e: LossOfPrecisionException) {
                throw OutOfRangeException(e)
            }
        }

        // A nonzero base whose result comes out as zero is treated as out of range, while a zero
        // base may yield zero, so 0^5 returns 0.
        if (leftOperand.signum() != 0 && result.signum() == 0) {
            throw OutOfRangeException("The exponentiation result has a very small order of magnitude so that it is forbidden to be displayed")
        }

        return result
    }
}
