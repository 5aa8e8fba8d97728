/*
 * Supplies π and e as constant tokens, each recomputed with ApfloatMath at the context's input
 * precision on every evaluate call; the constants set and the name set list π before e.
 */
package app.calc.ops

import evaluation.EvalContext
import calculator.input.AbstractConstantToken
import org.apfloat.Apfloat
import org.apfloat.ApfloatMath

object MathConstants {

    val PI = PiConstant()

    val E = object : AbstractConstantToken("e", "e") {

        override fun evaluate(evaluationContext: EvalContext): Apfloat {
            return ApfloatMath.exp(Apfloat("1", evaluationContext.inputPrecision))
        }
    }

    val constants = setOf(PI, E)

    /**
     * LinkedHashSet keeps the set's order, so PI's name comes first.
     */
    val constantNames = constants.map { constant -> constant.evaluableName }.toCollection(LinkedHashSet())
}

class PiConstant : AbstractConstantToken("π", "pi") {

    override fun evaluate(evaluationContext: EvalContext): Apfloat {
        return ApfloatMath.pi(evaluationContext.inputPrecision)
    }
}
