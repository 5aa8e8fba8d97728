// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. Memory readings are kept in memory and sent nowhere.
package ga;

public final class MemoryUtils {
    public static int toInt(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
