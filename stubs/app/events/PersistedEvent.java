// Stand-in for DataTransport's PersistedEvent as app/events names it (over the renamed
// TransportContext and EventInternal): a stored event with its row id and context.
package app.events;

import runtime.EventInternal;
import runtime.TransportContext;

public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
