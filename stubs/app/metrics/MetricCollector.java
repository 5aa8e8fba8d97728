// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. The CPU gauge (CpuGaugeCollector): it reads no CPU time, so it makes no reading.
package app.metrics;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MetricCollector {
    public final ConcurrentLinkedQueue<ha.MetricEvent> events = new ConcurrentLinkedQueue<>();

    public ha.MetricEvent buildEvent(ga.MemorySnapshot timer) {
        return null;
    }
}
