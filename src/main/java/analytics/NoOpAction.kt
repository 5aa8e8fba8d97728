/*
 * A task that does nothing, for use wherever a () -> Unit is required.
 */
package analytics

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
