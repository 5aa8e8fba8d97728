/*
 * A deferred task that writes one message under a path through ErrorReporter.
 */
package analytics

class ErrorLogTask(val message: String, val path: String) : () -> Unit {
    override fun invoke() {
        ErrorReporter.ErrorWriter.writeError(message, path)
    }
}
