// Stand-in for Crashlytics' CrashlyticsNativeComponent as app/crashreport names it (the served
// interface names these members getSessionFileProvider, hasCrashDataForCurrentSession,
// prepareNativeSession and hasCrashDataForSession).
package app.crashreport;

import session.SessionData;

public interface NativeSessionComponent {
    NativeSession getSession(String sessionId);

    boolean isReady();

    void openSession(String sessionId, String generatorId, long startedAtMillis, SessionData settings);

    boolean hasCrashDataFor(String sessionId);
}
