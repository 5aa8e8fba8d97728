/*
 * Cancels the Retrofit call whenever invoked, whatever the cause, even null.
 */
package extensions

import retrofit2.Call

class DeferredCancelHandler(private val deferred: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        deferred.cancel()
    }
}
