/*
 * Logs one analytics event for every outgoing request, labelled by whether its url without query
 * and fragment is the latest exchange-rate endpoint, then passes the request on unchanged.
 */
package api.exchange

import analytics.CompositeAnalytics
import android.os.Bundle
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // Query and fragment are left out so that the url can be matched by its path.
        val url = HttpUrl.Builder().run {
            val originUrl = originRequest.url
            scheme(originUrl.scheme)
            username(originUrl.username)
            password(originUrl.password)
            host(originUrl.host)
            port(originUrl.port)
            encodedPath(originUrl.encodedPath)
            build()
        }
        // The match is on exact text, so a trailing slash, as in "/latest/", or another host or
        // port falls into "other_url".
        val urlName = if (url.toString() == "https://api.exchangerate.host/latest") {
            "exchange_rate"
        } else {
            "other_url"
        }
        CompositeAnalytics.compositeLogEvent {
            val bundle = Bundle()
            bundle.putString("a_url_name", urlName)
            CompositeAnalytics.instance.logEvent("able_http_request", bundle)
        }
        // The original request, query included, is sent, not the rebuilt url.
        return chain.proceed(originRequest)
    }
}
