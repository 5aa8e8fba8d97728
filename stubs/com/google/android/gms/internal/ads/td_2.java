// Stand-in for the Google Mobile Ads SDK's binder-stub base (play-services-ads, obfuscated, not
// served): registers under the descriptor and hands each call to o4.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class td_2 extends Binder implements IInterface {
    public td_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean o4(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
            return o4(code, data, reply);
        }
        return super.onTransact(code, data, reply, flags);
    }
}
