/*
 * Completion handler that copies a finished Deferred's outcome into a CallbackToFutureAdapter
 * completer, so the future ends with the same value, cancellation or exception.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredFutureBridge(
    private val future: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(e: Throwable?) {
        if (e == null) {
            // A null cause means the deferred ended normally, which getCompleted needs, as it only
            // works once completion has happened.
            val result = deferred.getCompleted()
            future.set(result)
        } else {
            if (e is CancellationException) {
                future.setCancelled()
            } else {
                future.setException(e)
            }
        }
    }
}
