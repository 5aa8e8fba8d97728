// Stand-in for data-transport's uploader (internal, renamed package): the dropped-event store that
// CurrencyBindingCallback records into; counts are kept in memory.
package app.upload;

import java.util.HashMap;
import java.util.Map;

import app.metrics.DroppedEvent;

public final class ConnectionHolder {
    public final MetricsStore metricsStore = new MetricsStore();

    public static final class MetricsStore {
        public final Map<String, Long> dropped = new HashMap<>();

        public void recordDropped(long count, DroppedEvent.Reason reason, String name) {
            dropped.merge(name + ":" + reason, count, Long::sum);
        }
    }
}
