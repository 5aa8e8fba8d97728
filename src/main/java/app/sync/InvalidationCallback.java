/*
 * Defines the cross-process callback that carries the names of changed tables, and a Proxy that
 * sends that call over a Binder.
 */
package app.sync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void broadcastInvalidation(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements InvalidationCallback {
        public static final int SUCCESS_CODE = 0;

        public static final class Proxy implements InvalidationCallback {
            public final IBinder remote;

            public Proxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public final void broadcastInvalidation(String[] tables) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // The token must match the descriptor that the receiving side enforces, or the
                    // call is rejected there.
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(tables);
                    // Flag 1 with a null reply parcel makes this a one-way call that returns
                    // without waiting for the receiver.
                    if (!this.remote.transact(1, obtain, (Parcel) null, 1)) {
                        int code = Stub.SUCCESS_CODE;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even if writing or
                    // transact throws.
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
