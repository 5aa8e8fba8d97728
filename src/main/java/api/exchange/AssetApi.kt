/*
 * Fetches a named asset under the base url as a raw body.
 */
package api.exchange

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AssetApi {

    @GET("{asset}")
    fun fetchAsset(@Path("asset") asset: String): Call<ResponseBody>
}
