// Stand-in for an unidentified library listener set: the event it runs on each listener.
package dispatch;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener, EventRegistry.Token token);
    }
}
