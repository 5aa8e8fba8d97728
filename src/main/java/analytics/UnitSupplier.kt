/*
 * Defines a shared no-argument function object that does nothing when invoked.
 */
package analytics

object UnitSupplier : () -> Unit {
    /**
     * Returns immediately and touches no state.
     */
    override fun invoke() {
    }
}
