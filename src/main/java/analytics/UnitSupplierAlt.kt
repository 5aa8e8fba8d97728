/*
 * Defines a second no-op function object, separate from UnitSupplier.
 */
package analytics

object UnitSupplierAlt : () -> Unit {
    /**
     * Returns immediately and touches no state.
     */
    override fun invoke() {
    }
}
