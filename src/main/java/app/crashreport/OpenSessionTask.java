/*
 * Deferred handler that carries the arguments of one openSession call and, when given the
 * provider, forwards them unchanged to the NativeSessionComponent it supplies.
 */
package app.crashreport;

import androidx.annotation.NonNull;

import inject.Deferred;
import inject.Provider;
import session.SessionData;

public final class OpenSessionTask implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String generatorId;
    public final long startedAtMillis;
    public final SessionData settings;

    public OpenSessionTask(
            String sessionId,
            String generatorId,
            long startedAtMillis,
            SessionData settings) {
        this.sessionId = sessionId;
        this.generatorId = generatorId;
        this.startedAtMillis = startedAtMillis;
        this.settings = settings;
    }

    /**
     * handler.get() is cast to NativeSessionComponent, so the provider must produce that type or
     * handle throws ClassCastException.
     */
    @Override
    public final void handle(@NonNull Provider handler) {
        ((NativeSessionComponent) handler.get()).openSession(sessionId, generatorId, startedAtMillis, settings);
    }
}
