// Stand-in for DataTransport's SQLiteEventStore under the second name app/sync uses for it: its
// cursor Function and the "proto" encoding constant.
package app.events;

import app.query.Queries;

public final class CursorMapper {
    public static final Queries QUERIES = new Queries("proto");

    public interface Mapper extends SQLiteEventStore.Function {
    }
}
