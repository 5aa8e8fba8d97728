// Stand-in for the Google Mobile Ads SDK's offline-ping sender binder (IOfflineUtils, not served)
// under the renamed name that app/sync/MessengerClient.java calls: schedule(wrapped context).
package app.adsutil;

import android.os.RemoteException;

import app.dynamic.Wrapper;

public interface OfflineSender {
    void schedule(Wrapper<?> context) throws RemoteException;
}
