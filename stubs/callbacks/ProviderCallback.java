// Stand-in for an R8 lambda group of Crashlytics: kind 1 is the handler that stores the native
// component in CrashlyticsNativeComponentDeferredProxy (app/crashreport/DeferredNativeSession) once
// it is available.
package callbacks;

import android.util.Log;

import app.crashreport.DeferredNativeSession;
import app.crashreport.NativeSessionComponent;
import inject.Deferred;
import inject.Provider;

public final class ProviderCallback implements Deferred.DeferredHandler<NativeSessionComponent> {
    public final int kind;
    public final Object target;

    public ProviderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(Provider<NativeSessionComponent> provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        ((DeferredNativeSession) target).delegate.set(provider.get());
    }
}
