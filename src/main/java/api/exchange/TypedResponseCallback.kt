/*
 * Routes a raw-body Retrofit result to the asset download callbacks: a 2xx response with a body
 * goes to onSuccess, while a transport failure, another status or a missing body goes to onError.
 */
package api.exchange

import analytics.AssetDownloadFailure
import analytics.AssetDownloadSuccess
import com.mivelor.calculator.common.network.NullBodyException
import com.mivelor.calculator.common.network.ResponseCodeException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TypedResponseCallback(
    private val onError: AssetDownloadFailure,
    private val onSuccess: AssetDownloadSuccess
) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (!response.raw().isSuccessful) {
            onError(ResponseCodeException(response.raw().message, response.raw().code))
            return
        }
        // Unlike ExchangeRateCallback, the body's content is not inspected and is handed on
        // unread.
        val body = response.body()
        if (body == null) {
            onError(NullBodyException())
        } else {
            onSuccess(body)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onError(t)
    }
}
