// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. Memory readings are kept in memory and sent nowhere.
package ha;

import com.google.protobuf.q_2;

public class MemoryReading {
    public long timestampUs;
    public int usedMemoryKb;

    public static q_2.a_2 newBuilder() {
        return new q_2.a_2(new MemoryReading());
    }

    public static void setTimestamp(MemoryReading reading, long timestampUs) {
        reading.timestampUs = timestampUs;
    }

    public static void setUsedMemoryKb(MemoryReading reading, int usedMemoryKb) {
        reading.usedMemoryKb = usedMemoryKb;
    }
}
