// Stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil (firebase-perf, not served)
// under the R8 name app/net calls: d = logError, which completes the metric at the timer's time.
package androidx.activity;

public final class e_2 {
    public static void d(timing.MemorySnapshot timer, metrics.RequestMetricBuilder metric, metrics.RequestMetricBuilder builder) {
        builder.setResponseCompletedTime(timer.getElapsedMicros());
        builder.build();
    }
}
