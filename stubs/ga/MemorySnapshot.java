// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. Memory readings are kept in memory and sent nowhere.
package ga;

public class MemorySnapshot {
    public final long baseTime = System.currentTimeMillis() * 1000L;
    private final long start = System.nanoTime();

    public long elapsed() {
        return (System.nanoTime() - start) / 1000L;
    }
}
