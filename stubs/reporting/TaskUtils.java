// Stand-in for Crashlytics' common Utils task executor (firebase-crashlytics internal, renamed
// package): only the field that app/events reads.
package reporting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
