// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. The transport (TransportManager): events are sent nowhere.
package fa;

public class EventDispatcher {
    public void dispatch(Object event, ha.MetricCallback state) {
    }
}
