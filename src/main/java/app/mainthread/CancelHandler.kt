/*
 * Cancellation callback that removes a pending DispatchTask from the dispatcher's handler queue.
 */
package app.mainthread

internal class CancelHandler(
    val dispatcher: HandlerDispatcher,
    val task: DispatchTask
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(task)
    }
}
