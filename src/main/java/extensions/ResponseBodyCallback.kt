/*
 * Resumes a coroutine with the body of a 2xx response, or with HttpException for other statuses
 * and the thrown error for transport failures.
 */
package extensions

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseBodyCallback(private val continuation: CancellableContinuation<Any?>) :
    Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.raw().isSuccessful) {
            // A missing body is not an error here, so a 204 with no content resumes with null.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
