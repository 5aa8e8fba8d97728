/*
 * Cancels the Retrofit call on any invocation, whether p1 is null or not.
 */
package extensions

import retrofit2.Call

class DeferredCancelHandler3(private val deferred: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        deferred.cancel()
    }
}
