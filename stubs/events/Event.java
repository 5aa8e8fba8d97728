// Stands in for the event type of events.EventListener (see there): nothing is read from it.
package events;

public interface Event {
}
