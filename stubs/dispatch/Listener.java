// Stand-in for the unidentified library listener that app/events/ValueMapper's invoke notifies.
package dispatch;

public interface Listener {
    void onEvent();
}
