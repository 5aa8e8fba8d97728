/*
 * Receives Binder calls for the invalidation service and routes them by transaction code to
 * MultiInstanceInvalidationService$b. Each of codes 1 to 3 casts this to that type, so only an
 * instance of it can serve them. Codes 1 and 2 read a callback binder and turn it into an
 * InvalidationCallback, code 3 passes an int and a string array on, and the interface query
 * answers with the descriptor registered in the constructor.
 */
package app.sync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        // Registers this object as the local interface, so a same-process queryLocalInterface with
        // this descriptor returns it directly.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        InvalidationCallback proxy;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 1598968902) {
                    } else {
                        reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                } else {
                    // Code 3 writes nothing to reply, not even writeNoException.
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    int readInt = data.readInt();

                    ((MultiInstanceInvalidationService$b) this).f0(readInt, data.createStringArray());
                    return true;
                }
            } else {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder readStrongBinder = data.readStrongBinder();

                IInterface queryLocalInterface;
                // A null binder gives a null proxy, which is still passed to unregister.
                if (readStrongBinder == null) {
                    proxy = null;
                } else {
                    queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof InvalidationCallback)) {
                        proxy = new InvalidationCallback.Stub.Proxy(readStrongBinder);
                    } else {
                        proxy = (InvalidationCallback) queryLocalInterface;
                    }
                }
                int readInt = data.readInt();
                MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                // Unregistering from w and removing the id from v both happen under w's monitor,
                // so other code that locks w sees both changes or neither.
                synchronized (service.this$0.w) {
                    service.this$0.w.unregister(proxy);
                    service.this$0.v.remove(Integer.valueOf(readInt));
                }
                reply.writeNoException();
                return true;
            }
        } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder readStrongBinder = data.readStrongBinder();

            IInterface queryLocalInterface;
            if (readStrongBinder == null) {
                proxy = null;
            } else {
                queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                // A binder from the same process yields its local InvalidationCallback object;
                // otherwise calls go through a Proxy that transacts on the binder.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof InvalidationCallback)) {
                    proxy = new InvalidationCallback.Stub.Proxy(readStrongBinder);
                } else {
                    proxy = (InvalidationCallback) queryLocalInterface;
                }
            }
            String readString = data.readString();

            // The int returned by i0 is written after writeNoException, in that order, so the
            // caller reads the status before the value.
            int i02 = ((MultiInstanceInvalidationService$b) this).i0(proxy, readString);
            reply.writeNoException();
            reply.writeInt(i02);
            return true;
        }
        // Reached only for codes other than 1, 2, 3 and the interface query, which Binder handles
        // by default.
        return super.onTransact(code, data, reply, flags);
    }
}
