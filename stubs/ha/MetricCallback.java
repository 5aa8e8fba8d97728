// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. The app's process state (ApplicationProcessState), a type only.
package ha;

public final class MetricCallback {
}
