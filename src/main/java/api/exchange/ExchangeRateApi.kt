/*
 * Requests the "latest" endpoint with base and places as query parameters, decoded by Gson into
 * LatestRatesResponse.
 */
package api.exchange

import com.mivelor.calculator.common.bean.LatestRatesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ExchangeRateApi {

    @GET("latest")
    fun fetchLatestRates(
        @Query("base") base: String,
        @Query("places") places: Int
    ): Call<LatestRatesResponse>
}
