// Stand-in for the binder of Room's MultiInstanceInvalidationService under its R8 name, which
// app/sync/InvalidationServiceStub casts itself to: the service's callback list (w) and client
// names (v), registerCallback (i0) and broadcastInvalidation (f0).
package androidx.room;

import android.os.RemoteCallbackList;

import java.util.HashMap;
import java.util.Map;

import app.sync.InvalidationCallback;
import app.sync.InvalidationServiceStub;

public abstract class MultiInstanceInvalidationService$b extends InvalidationServiceStub {
    public final Service this$0 = new Service();

    public abstract int i0(InvalidationCallback callback, String name);

    public abstract void f0(int clientId, String[] tables);

    public static final class Service {
        public final RemoteCallbackList<InvalidationCallback> w = new RemoteCallbackList<>();
        public final Map<Integer, String> v = new HashMap<>();
    }
}
