/*
 * Abstract named UnaryBase function whose subclasses compute an Apfloat from ctx alone.
 */
package app.ops

import evaluation.EvalContext
import expr.UnaryBase
import org.apfloat.Apfloat

abstract class UnaryFunction(name: String) : UnaryBase(name) {
    abstract fun evaluate(ctx: EvalContext): Apfloat
}
