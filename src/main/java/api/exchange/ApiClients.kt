/*
 * Builds two Retrofit services on one shared OkHttp client, so calls from either get the
 * five-second call timeout and the analytics interceptor, and both decode JSON with the same Gson.
 */
package api.exchange

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiClients {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(5, TimeUnit.SECONDS)
        .addInterceptor(AnalyticsRequestInterceptor())
        .build()

    /**
     * Dates in responses are parsed as year-month-day text.
     */
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()

    val exchangeRateApi: ExchangeRateApi = Retrofit.Builder()
        .baseUrl(System.getProperty("exchangeRateBaseUrl", "https://api.exchangerate.host/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
        .create(ExchangeRateApi::class.java)

    val assetApi: AssetApi = Retrofit.Builder()
        .baseUrl(System.getProperty("assetBaseUrl", "https://assets.example/prod/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
        .create(AssetApi::class.java)
}
