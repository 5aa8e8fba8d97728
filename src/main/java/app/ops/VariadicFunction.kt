/*
 * Abstract VariadicBase function whose subclasses compute an Apfloat from an operand iterator and
 * ctx.
 */
package app.ops

import evaluation.EvalContext
import expr.VariadicBase
import org.apfloat.Apfloat

abstract class VariadicFunction(name: String) : VariadicBase(name) {
    abstract fun evaluate(args: Iterator<Apfloat>, ctx: EvalContext): Apfloat
}
