/*
 * Bundles three unrelated callbacks that share two constructor arguments, and the interface method
 * called decides which one runs. apply checks whether a transport context has stored events,
 * handle initializes a deferred component, and then records the outcome of a remote config fetch.
 * The required types of owner and context follow the method: apply casts them to an event store
 * and a transport context, and then casts them to a fetch handler and a date.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Objects;

import deferred.DeferredComponent;
import inject.Deferred;
import inject.Provider;
import runtime.TransportContext;
import tasks.Continuation;
import tasks.Task;

public final class ContextCheck implements SQLiteEventStore.Function, Continuation, Deferred.DeferredHandler {

    /**
     * Both fields are cast on use, so passing the wrong types for the method that is later invoked
     * fails with ClassCastException.
     */
    public final Object owner;
    public final Object context;

    public ContextCheck(final Object owner, final Object arg) {
        this.owner = owner;
        this.context = arg;
    }

    @Override
    public final Object apply(final Object arg) {
        final SQLiteEventStore store = (SQLiteEventStore) owner;
        final TransportContext context = (TransportContext) this.context;
        final SQLiteDatabase db = (SQLiteDatabase) arg;
        Objects.requireNonNull(store);
        Object result = Boolean.FALSE;
        Long id = SQLiteEventStore.getTransportContextId(db, context);
        // A context with no id row cannot have events, so the method answers FALSE without
        // querying the events table.
        if (id == null) {
            return result;
        }
        // Checks whether any event is stored for this context
        result = (Boolean) SQLiteEventStore.tryWithCursor(
            store.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { id.toString() }),
            new ValueMapper(1));
        return result;
    }

    @Override
    public final void handle(final Provider provider) {
        // The provider is resolved only when the handler fires, and the component it yields is
        // initialized at once.
        DeferredComponent component = (DeferredComponent) provider.get();
        component.initialize();
    }

    @Override
    public final Object then(final Task arg) {
        final ConfigFetchHandler handler = (ConfigFetchHandler) owner;
        final Date date = (Date) this.context;
        Objects.requireNonNull(handler);
        // Success stores status -1 and the given date's millis. A throttled failure stores 2, any
        // other failure stores 1, and a failure whose exception is null writes nothing. Each edit
        // is made while holding frcInfoLock.
        if (arg.isSuccessful()) {
            ConfigMetadataClient metadata = handler.frcMetadata;
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            final Exception exception = arg.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadata = handler.frcMetadata;
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient metadata = handler.frcMetadata;
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the same task, so the chain continues with the original result or failure.
        return arg;
    }
}
