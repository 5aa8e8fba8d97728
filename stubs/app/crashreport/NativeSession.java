// Stand-in for Crashlytics' NativeSessionFileProvider as app/crashreport names it; the proxy only
// hands it on.
package app.crashreport;

public interface NativeSession {
}
