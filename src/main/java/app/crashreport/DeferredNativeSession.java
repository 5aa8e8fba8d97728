/*
 * Stands in for a native crash-session component that may only become available later through a
 * Deferred provider. Reads go through an atomic delegate reference that starts null: until it
 * holds a component, getSession returns one shared no-op session and isReady and hasCrashDataFor
 * return false. openSession never touches the delegate; it queues an OpenSessionTask on the
 * provider, which forwards the call to the real component once the provider supplies it.
 */
package app.crashreport;

import android.util.Log;

import androidx.annotation.NonNull;

import callbacks.ProviderCallback;

import components.DeferredProvider;

import inject.Deferred;

import session.SessionData;

import java.util.concurrent.atomic.AtomicReference;

import strings.Strings;

public final class DeferredNativeSession implements NativeSessionComponent {

    public static final NoOpNativeSession noOpSession = new NoOpNativeSession();

    public final Deferred<NativeSessionComponent> deferredProvider;
    /**
     * Null until a component is stored; each method takes one snapshot with get(), so its null
     * check and its call use the same value.
     */
    public final AtomicReference<NativeSessionComponent> delegate = new AtomicReference<>(null);

    public DeferredNativeSession(Deferred<NativeSessionComponent> deferredProvider) {
        this.deferredProvider = deferredProvider;

        // The callback is registered with this instance; the cast means the Deferred passed in
        // must be a DeferredProvider, or construction throws ClassCastException.
        ProviderCallback listener = new ProviderCallback(1, this);
        ((DeferredProvider) this.deferredProvider).whenAvailable(listener);
    }

    @Override
    public final NativeSession getSession(@NonNull String sessionId) {
        NativeSessionComponent delegate = this.delegate.get();
        return delegate == null ? noOpSession : delegate.getSession(sessionId);
    }

    @Override
    public final boolean isReady() {
        NativeSessionComponent delegate = this.delegate.get();
        return delegate != null && delegate.isReady();
    }

    @Override
    public final void openSession(
            @NonNull String sessionId,
            String generatorId,
            long startedAtMillis,
            @NonNull SessionData settings) {
        String message = Strings.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is always built but only written when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The arguments are captured in a task so the open is replayed on the real component when
        // the provider supplies it, even if this call arrives first.
        OpenSessionTask task =
                new OpenSessionTask(sessionId, generatorId, startedAtMillis, settings);
        ((DeferredProvider) deferredProvider).whenAvailable(task);
    }

    @Override
    public final boolean hasCrashDataFor(@NonNull String sessionId) {
        NativeSessionComponent delegate = this.delegate.get();
        return delegate != null && delegate.hasCrashDataFor(sessionId);
    }

    public static final class NoOpNativeSession implements NativeSession {}
}
