/*
 * Resumes a coroutine with a Retrofit call's decoded body, or with an exception when the call
 * fails, the status is not 2xx, or a successful response has no body.
 */
package extensions

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullableResponseCallback(private val continuation: CancellableContinuation<Any>) :
    Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // Names the called service method in the error for a missing body.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " + method.declaringClass.name + '.' + method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            // HttpException keeps the whole response, so the caller can still read the status code
            // and error body.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
