/*
 * Turns a Retrofit result into one of two callbacks: onSuccess for a body that reports itself
 * successful, or onError for a transport failure, a non-2xx status, a missing body or a body whose
 * own flag is false.
 */
package api.exchange

import com.mivelor.calculator.common.network.NullBodyException
import com.mivelor.calculator.common.network.ResponseCodeException
import com.mivelor.calculator.common.network.UnsuccessfulBodyException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExchangeRateCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (SuccessfulBody) -> Unit
) : Callback<Any> {

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        if (!response.raw().isSuccessful) {
            onError(ResponseCodeException(response.raw().message, response.raw().code))
            return
        }
        // The cast assumes the response type implements SuccessfulBody, and any other type throws
        // ClassCastException here.
        val body = response.body() as SuccessfulBody?
        if (body == null) {
            onError(NullBodyException())
        } else if (!body.isSuccessful()) {
            onError(UnsuccessfulBodyException())
        } else {
            onSuccess(body)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        onError(t)
    }
}
