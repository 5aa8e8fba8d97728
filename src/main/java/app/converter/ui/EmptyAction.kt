/*
 * Does nothing when invoked; UnitGroups passes it as DigitLimitFilter's second callback.
 */
package app.converter.ui

object EmptyAction: () -> Unit {

    override fun invoke() {
    }
}
