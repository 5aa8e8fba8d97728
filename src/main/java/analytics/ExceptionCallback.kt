/*
 * Failure callback that accepts an exception and does nothing with it.
 */
package analytics

internal object ExceptionCallback : (Exception) -> Unit {
    override operator fun invoke(exception: Exception) {}
}
