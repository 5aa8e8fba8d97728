// Stand-in for Firebase Performance's GaugeManager (firebase-perf, not served): a = syncFlush, as
// app/metrics/ActionTask.java calls it. Gauges are sent nowhere, so there is nothing to flush.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    public static void a(GaugeManager manager, String sessionId, ha.MetricCallback state) {
    }
}
