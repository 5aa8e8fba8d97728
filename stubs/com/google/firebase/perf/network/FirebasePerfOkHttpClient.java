// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf, not served):
// a = sendNetworkMetric, which completes the request's metric (kept in memory, sent nowhere).
package com.google.firebase.perf.network;

public class FirebasePerfOkHttpClient {
    public static void a(http.Response response, metrics.RequestMetricBuilder builder, long startTimeUs, long endTimeUs) {
        builder.setRequestStartTime(startTimeUs);
        builder.setResponseCompletedTime(endTimeUs);
        builder.build();
    }
}
