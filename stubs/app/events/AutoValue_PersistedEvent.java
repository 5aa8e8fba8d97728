// Stand-in for DataTransport's generated AutoValue_PersistedEvent: the value class that
// app/events/EventLoader builds.
package app.events;

import runtime.EventInternal;
import runtime.TransportContext;

public final class AutoValue_PersistedEvent extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    /**
     * Null context or event is kept here; the generated AutoValue class throws
     * NullPointerException for them.
     */
    public AutoValue_PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
