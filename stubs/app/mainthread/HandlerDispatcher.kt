// Stand-in for kotlinx-coroutines-android's internal HandlerContext (the Handler-backed main
// dispatcher), which app/mainthread names HandlerDispatcher: only the members its files use.
package app.mainthread

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class HandlerDispatcher(val handler: Handler) : MainDispatcher() {
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(continuation, this)
        handler.postDelayed(task, timeMillis)
        continuation.invokeOnCancellation(CancelHandler(this, task))
    }
}
