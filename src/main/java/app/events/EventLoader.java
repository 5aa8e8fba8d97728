/*
 * Loads one batch of persisted events for a transport context and attaches their stored metadata.
 * Events of the context's own priority are read first. The remaining batch room is then filled
 * from the other priorities in Priority declaration order. A single event_metadata query keyed by
 * the collected ids fills a map grouped by id, and that map is merged back into each event.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import runtime.EventInternal;
import runtime.TransportContext;
import com.google.android.datatransport.Priority;

public final class EventLoader implements SQLiteEventStore.Function {

    public final SQLiteEventStore store;
    public final TransportContext context;

    public EventLoader(final SQLiteEventStore store, final TransportContext context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object apply(final Object arg) {
        final SQLiteDatabase db = (SQLiteDatabase) arg;
        final SQLiteEventStore store = this.store;
        final EventStoreConfig config = store.config;
        final int n = config.getLoadBatchSize();
        final TransportContext context = this.context;
        final ArrayList<PersistedEvent> events = store.loadEvents(db, context, n);
        // Fill the remaining batch space with events of the other priorities
        for (final Priority type : Priority.values()) {
            if (type != context.getPriority()) {
                // Example: with a batch size of 200 and 150 events already loaded, this priority
                // is asked for at most 50. Once the batch is full, the loop stops before querying
                // further priorities.
                final int size = config.getLoadBatchSize() - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(db, context.withPriority(type), size));
            }
        }
        final Map<Long, Set<SQLiteEventStore.Metadata>> finalResult = new HashMap<Long, Set<SQLiteEventStore.Metadata>>();
        // Builds a clause such as event_id IN (4,7,9) from the loaded ids, with commas only
        // between items.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); ++i) {
            sb.append(events.get(i).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // TaskCallback kind 1 fills finalResult with each event id's set of name/value pairs.
        SQLiteEventStore.tryWithCursor(db.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null),
            new TaskCallback(1, (Object)finalResult));
        final ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent element = listIterator.next();
            // Events without metadata keep their original object. The others are rebuilt with the
            // extra metadata and replaced in place through the iterator, keeping their id, context
            // and list order.
            if (finalResult.containsKey(element.getId())) {
                final EventInternal.Builder builder = element.getEvent().toBuilder();
                final Set<SQLiteEventStore.Metadata> set = finalResult.get(element.getId());
                for (final SQLiteEventStore.Metadata metadata : set) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                final long id = element.getId();
                final TransportContext eventContext = element.getTransportContext();
                final EventInternal build = builder.build();
                listIterator.set(new AutoValue_PersistedEvent(id, eventContext, build));
            }
        }
        return events;
    }
}
