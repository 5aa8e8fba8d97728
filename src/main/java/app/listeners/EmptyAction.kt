/*
 * Action that does nothing, for slots such as DigitLimitFilter's that need one.
 */
package app.listeners

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
