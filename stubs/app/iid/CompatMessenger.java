// Stand-in for Play services' MessengerCompat (com.google.android.gms.iid, not served) under the
// renamed name that app/sync/MessengerClient.java builds from a binder: holds the binder.
package app.iid;

import android.os.IBinder;

public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
