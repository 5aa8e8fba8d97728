/*
 * Defines the calculator's one-argument functions as tokens. Each evaluate call takes its single
 * argument from the parameter iterator, checks it through DomainChecks where a check applies, and
 * computes the value with ApfloatMath at the context's input precision. The trigonometric
 * functions pass their argument through s_2.p before checking it, and the inverse ones pass their
 * result through s_2.q, each with the EvalContext. Domain failures throw DomainException, while a
 * trigonometric argument of too large a magnitude throws EvaluationException. BuiltinFunctions
 * keeps one shared instance of each function and gathers them into a set.
 */
package app.calc.ops

import analytics.AppSettings
import android.text.SpannableStringBuilder
import evaluation.EvalContext
import calculator.input.AbstractFunctionToken
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.common.calculation.exception.DomainException
import com.mivelor.calculator.common.calculation.exception.EvaluationException
import formatting.SpanFormatter
import org.apfloat.Apfloat
import org.apfloat.ApfloatMath

object BuiltinFunctions {

    val SQRT = SqrtFunction()
    val CBRT = CbrtFunction()
    val SIN = SinFunction()
    val COS = CosFunction()
    val TAN = TanFunction()
    val ASIN = AsinFunction()
    val ACOS = AcosFunction()
    val ATAN = AtanFunction()
    val LN = LnFunction()
    val LG = LgFunction()

    /**
     * Read once, when the object is first initialised, not at each evaluation.
     */
    val category = AppSettings.radModeLivePref

    /**
     * Holds the ten instances declared above, so members of this set are the same objects as SQRT
     * and the others.
     */
    val functions = setOf(SQRT, CBRT, SIN, COS, TAN, ASIN, ACOS, ATAN, LN, LG)
}

class SqrtFunction : AbstractFunctionToken("√", "√", "sqrt") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = parameters.next()

        // Zero is allowed, and any negative value such as -4 throws before ApfloatMath.sqrt is
        // called; the zero is built at input precision for the comparison.
        if (param < Apfloat("0", evaluationContext.inputPrecision)) {
            throw DomainException("$param is less than 0")
        }

        return s_2.u(ApfloatMath.sqrt(param))
    }
}

class CbrtFunction : AbstractFunctionToken("∛", "∛", "cbrt") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {

        // No domain check is made here, unlike SqrtFunction.
        return s_2.u(ApfloatMath.cbrt(parameters.next()))
    }
}

class SinFunction : AbstractFunctionToken("sin", "sin", "sin") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        // The magnitude check below applies to the value returned by s_2.p, not to the raw
        // argument; CosFunction and TanFunction follow the same order.
        val param = s_2.p(parameters.next(), evaluationContext)
        DomainChecks.requireSmallTrigArgument(param)

        return s_2.u(ApfloatMath.sin(param))
    }
}

class CosFunction : AbstractFunctionToken("cos", "cos", "cos") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = s_2.p(parameters.next(), evaluationContext)
        DomainChecks.requireSmallTrigArgument(param)

        return s_2.u(ApfloatMath.cos(param))
    }
}

class TanFunction : AbstractFunctionToken("tan", "tan", "tan") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = s_2.p(parameters.next(), evaluationContext)
        DomainChecks.requireSmallTrigArgument(param)

        // Check whether (param - π/2) / π is an integer
        if (s_2.u(param.subtract(MathConstants.PI.evaluate(evaluationContext).divide(Apfloat("2", evaluationContext.inputPrecision)))
            .divide(MathConstants.PI.evaluate(evaluationContext))).isInteger) {
            // For example, an argument equal to π/2 gives (π/2 − π/2)/π = 0 and one equal to 3π/2
            // gives 1, both integers, so both throw here.
            throw DomainException("$param is equal to nπ+π/2")
        }

        return s_2.u(ApfloatMath.tan(param))
    }
}

class AsinFunction : AbstractFunctionToken("asin", "sin-1", "arc_sin") {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply {
            // Applies SpanFormatter.replace to positions 3 to 5 of the spannable built by the base
            // class; AcosFunction and AtanFunction do the same.
            SpanFormatter.replace(this, 3, 5)
        }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = parameters.next()
        // Both ends are inclusive, so 1 and -1 pass, while 1.5 throws before ApfloatMath.asin
        // runs.
        DomainChecks.requireInUnitRange(param, evaluationContext)

        return s_2.u(s_2.q(ApfloatMath.asin(param), evaluationContext))
    }
}

class AcosFunction : AbstractFunctionToken("acos", "cos-1", "arc_cos") {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply {
            SpanFormatter.replace(this, 3, 5)
        }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = parameters.next()
        DomainChecks.requireInUnitRange(param, evaluationContext)

        // A zero argument takes its value from MathConstants.PI at input precision instead of
        // calling ApfloatMath.acos; both branches then pass through s_2.q and s_2.u.
        val result = if (param.signum() == 0) {
            // arccos(0) is π/2
            MathConstants.PI.evaluate(evaluationContext).divide(Apfloat("2", evaluationContext.inputPrecision))
        } else {
            ApfloatMath.acos(param)
        }

        return s_2.u(s_2.q(result, evaluationContext))
    }
}

class AtanFunction : AbstractFunctionToken("atan", "tan-1", "arc_tan") {

    override fun toSpannable(): SpannableStringBuilder {
        return super.toSpannable().apply {
            SpanFormatter.replace(this, 3, 5)
        }
    }

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        // No range check is made, since every real value has an arctangent.
        val param = parameters.next()

        return s_2.u(s_2.q(ApfloatMath.atan(param), evaluationContext))
    }
}

class LnFunction : AbstractFunctionToken("ln", "ln", "ln") {

    override fun evaluate(parameters: Iterator<Apfloat>, evaluationContext: EvalContext): Apfloat {
        val param = parameters.next()
        // Zero and negative values throw before the logarithm is taken.
        DomainChecks.requirePositive(param, evaluationContext)

        return s_2.u(ApfloatMath.log(param))
    }
}

class LgFunction : AbstractFunctionToken("lg", "lg", "lg") {

    override fun evaluate(
        parameters: Iterator<Apfloat>,
        evaluationContext: EvalContext
    ): Apfloat {
        val param = parameters.next()
        DomainChecks.requirePositive(param, evaluationContext)

        // Takes the logarithm in base 10 built at input precision, so lg(1000) gives 3.
        return s_2.u(ApfloatMath.log(param, Apfloat("10", evaluationContext.inputPrecision)))
    }
}

object DomainChecks {

    /**
     * The comparison is strict, so 0 itself is rejected, and the message names the rejected value.
     */
    fun requirePositive(param: Apfloat, evaluationContext: EvalContext) {
        if (param <= Apfloat("0", evaluationContext.inputPrecision)) {
            throw DomainException("$param is equal or less than 0")
        }
    }

    /**
     * Throws an exception when [param] is outside the range [-1, 1].
     */
    fun requireInUnitRange(param: Apfloat, evaluationContext: EvalContext) {
        // The upper bound is built at input precision, and the lower bound is its negation.
        val one = Apfloat("1", evaluationContext.inputPrecision)
        if (param > one || param < one.negate()) {
            throw DomainException("$param is greater than 1 or less than -1")
        }
    }

    /**
     * Throws an exception when the order of magnitude of [param] is above 99,
     * because evaluating tan, sin and cos of it would result in LossOfPrecisionException.
     */
    fun requireSmallTrigArgument(param: Apfloat) {
        val maxUnitFactor = 99

        // The order of magnitude is one less than the scale
        val order = if (param.signum() == 0) 0L else param.scale() - 1L
        // Apfloat's scale counts the digits left of the point, so 123.4 has scale 3 and order 2,
        // and zero is mapped to order 0 separately. With a limit of 99, 10^99 (order 99) passes
        // and 10^100 (order 100) throws, while values below 1 have a negative order and so pass.
        if (order > maxUnitFactor) {
            // This throws EvaluationException, not the DomainException the other checks throw.
            throw EvaluationException("The trigonometric value of an angle with a very large order of magnitude would result in LossOfPrecisionException")
        }
    }

    fun isAngleModeEnabled(): Boolean {
        // Reads AppSettings.radMode at each call rather than once.
        return AppSettings.radMode
    }
}
