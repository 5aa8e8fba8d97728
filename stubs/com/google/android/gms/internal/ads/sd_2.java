// Stand-in for the Google Mobile Ads SDK's binder-proxy base (play-services-ads, obfuscated, not
// served): the constructor and the members the ads/ proxies call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class sd_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public sd_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel headed by the interface descriptor. */
    public final Parcel f0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends [data] as call [code] and returns the reply, its exception header read. */
    public final Parcel i0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends [data] as call [code], with no result. */
    public final void p0(Parcel data, int code) {
        i0(data, code).recycle();
    }
}
