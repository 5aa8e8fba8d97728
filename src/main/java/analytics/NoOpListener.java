/*
 * Event listener that ignores every event, for places that require a listener.
 */
package analytics;

import events.Event;
import events.EventListener;

public final class NoOpListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
    }
}
