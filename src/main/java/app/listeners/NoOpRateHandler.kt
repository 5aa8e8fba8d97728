/*
 * A rate handler, shared as one object, that ignores both of its arguments.
 */
package app.listeners

import org.apfloat.Apfloat

object NoOpRateHandler : (Apfloat, Boolean) -> Unit {

    override fun invoke(value: Apfloat, converted: Boolean) {}
}
