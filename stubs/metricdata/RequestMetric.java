// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The network-request metric message (NetworkRequestMetric).
package metricdata;

public class RequestMetric {
    public long timeToResponseInitiatedUs;

    public static void setTimeToResponseInitiated(RequestMetric metric, long timeUs) {
        metric.timeToResponseInitiatedUs = timeUs;
    }
}
