/*
 * Abstract operator that checks associativity and affix with Preconditions, then hands all five
 * settings to OperatorBase.
 */
package app.ops

import evaluation.EvalContext
import expr.OperatorBase
import org.apfloat.Apfloat
import util.Preconditions

abstract class AffixOperator(
    name: String,
    precedence: Int,

    associativity: Int,
    affix: Int,
    arity: Int
) : OperatorBase(
    name,
    precedence,
    // Both values are validated before the base constructor runs
    associativity.also { Preconditions.validate("associativity", it) },
    affix.also { Preconditions.validate("affix", it) },
    arity
) {
    // Subclasses produce an Apfloat result by consuming operands from args, with ctx available.
    abstract fun evaluate(args: Iterator<Apfloat>, ctx: EvalContext): Apfloat
}
