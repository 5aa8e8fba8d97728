// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. A CPU reading (CpuMetricReading), a type only.
package ha;

public final class MetricEvent {
}
