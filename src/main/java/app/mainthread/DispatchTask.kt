/*
 * Runnable posted to the handler that resumes the waiting continuation with Unit directly, without
 * dispatching again.
 */
package app.mainthread

import kotlinx.coroutines.CancellableContinuation

internal class DispatchTask(
    val continuation: CancellableContinuation<Unit>,
    val dispatcher: HandlerDispatcher
) : Runnable {
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
