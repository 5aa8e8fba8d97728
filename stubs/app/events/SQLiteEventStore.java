// Stand-in for DataTransport's SQLiteEventStore (transport-runtime), whose Function and Metadata are
// package-private there: only the members that the R8 lambda groups of app/events use. Nothing in
// the app stores transport events, so recording a drop only logs it.
package app.events;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

public class SQLiteEventStore {
    public final Clock wallClock = new WallTimeClock();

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
