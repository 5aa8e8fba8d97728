/*
 * One sampling step, scheduled repeatedly by MemoryCollector.startCollecting. Each run builds a
 * reading from the same snapshot object and appends it to the collector's queue, skipping null.
 */
package app.metrics;

import ga.MemorySnapshot;
import ha.MemoryReading;

public final class MemorySampler implements Runnable {
    public final MemoryCollector collector;
    public final MemorySnapshot snapshot;

    public MemorySampler(MemoryCollector collector, MemorySnapshot memorySnapshot) {
        this.collector = collector;
        this.snapshot = memorySnapshot;
    }

    @Override
    public final void run() {
        MemoryCollector collector = this.collector;

        final MemoryReading reading = collector.buildReading(snapshot);
        if (reading != null) {
            collector.readings.add(reading);
        }
    }
}
