// Stand-in for Crashlytics' Logger under a renamed name: forwards to the served Logger.
package logging;

import com.google.firebase.crashlytics.internal.Logger;

public final class FeedbackManager {
    public static final FeedbackManager shared = new FeedbackManager();

    public void debug(String message) {
        Logger.getLogger().d(message);
    }

    public void warn(String message, Throwable throwable) {
        Logger.getLogger().w(message, throwable);
    }
}
