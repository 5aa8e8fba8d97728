// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The timer (util.Timer): start time in microseconds, elapsed since.
package timing;

public class MemorySnapshot {
    public long startMicros;
    private long startNanos;

    public MemorySnapshot() {
        reset();
    }

    public void reset() {
        startMicros = System.currentTimeMillis() * 1000L;
        startNanos = System.nanoTime();
    }

    public long getElapsedMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
