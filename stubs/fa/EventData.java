// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. A pending event (PendingPerfEvent): the event and the process state.
package fa;

public final class EventData {
    public final Object event;
    public final ha.MetricCallback state;

    public EventData(Object event, ha.MetricCallback state) {
        this.event = event;
        this.state = state;
    }
}
