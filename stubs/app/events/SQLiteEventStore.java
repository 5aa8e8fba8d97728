// Stand-in for DataTransport's SQLiteEventStore (transport-runtime), whose Function and Metadata are
// package-private there: only the members that the R8 lambda groups of app/events use (the context
// id and batch queries over its tables). Nothing in the app stores transport events, so recording
// a drop only logs it.
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import runtime.EventInternal;
import runtime.TransportContext;

public class SQLiteEventStore {
    public final Clock wallClock = new WallTimeClock();
    public final EventStoreConfig config;
    private final SQLiteOpenHelper schema;

    public SQLiteEventStore(SQLiteOpenHelper schema, EventStoreConfig config) {
        this.schema = schema;
        this.config = config;
    }

    /**
     * Opens the database once, with no retry; the library's getDb retries while the database is
     * locked, then throws SynchronizationException.
     */
    public SQLiteDatabase getDb() {
        return schema.getWritableDatabase();
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        String selection = "backend_name = ? and priority = ? and extras " + (context.extras == null ? "is null" : "= ?");
        String priority = String.valueOf(PriorityMapping.toInt(context.priority));
        String[] args = context.extras == null ? new String[] { context.backendName, priority }
                : new String[] { context.backendName, priority, Base64.encodeToString(context.extras, Base64.DEFAULT) };
        return (Long) tryWithCursor(db.query("transport_contexts", new String[] { "_id" }, selection, args, null, null, null),
                cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    /** Up to limit events of the context, oldest rows first, each with its payload. */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = getTransportContextId(db, context);
        if (contextId == null) {
            return events;
        }
        tryWithCursor(db.query("events",
                new String[] { "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline" },
                "context_id = ?", new String[] { contextId.toString() }, null, null, null, String.valueOf(limit)), arg -> {
            Cursor cursor = (Cursor) arg;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String encoding = cursor.getString(4);
                byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(db, id);
                com.google.android.datatransport.runtime.EventInternal.Builder event =
                        com.google.android.datatransport.runtime.EventInternal.builder()
                                .setTransportName(cursor.getString(1))
                                .setEventMillis(cursor.getLong(2))
                                .setUptimeMillis(cursor.getLong(3))
                                .setEncodedPayload(new EncodedPayload(Encoding.of(encoding == null ? "proto" : encoding), payload));
                if (!cursor.isNull(6)) {
                    event.setCode(cursor.getInt(6));
                }
                events.add(new AutoValue_PersistedEvent(id, context, new EventInternal(event.build())));
            }
            return null;
        });
        return events;
    }

    private static byte[] readPayload(SQLiteDatabase db, long eventId) {
        return (byte[]) tryWithCursor(db.query("event_payloads", new String[] { "bytes" }, "event_id = ?",
                new String[] { String.valueOf(eventId) }, null, null, "sequence_num"), arg -> {
            Cursor cursor = (Cursor) arg;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                bytes.write(chunk, 0, chunk.length);
            }
            return bytes.toByteArray();
        });
    }

    public interface Function {
        Object apply(Object arg);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        android.util.Log.d("SQLiteEventStore", "dropped " + count + " " + reason + " " + logSource);
    }
}
