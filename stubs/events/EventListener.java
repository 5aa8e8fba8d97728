// Stands in for the event-listener interface that analytics/NoOpListener implements (the library
// it comes from is not identified and nothing in the tree calls it): its one member.
package events;

public interface EventListener {
    void onEvent(Event event);
}
