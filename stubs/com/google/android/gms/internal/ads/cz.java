// Stand-in for the Google Mobile Ads SDK's rewarded-ad creator proxy (IRewardedAdCreator,
// play-services-ads, obfuscated, not served): X2 = newRewardedAd; with no ads service behind the
// binder, it makes none.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import wrappers.ObjectHolder;

public class cz implements IInterface {
    private final IBinder binder;

    public cz(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public IBinder X2(ObjectHolder<Context> context, String adUnitId, xs adapterCreator) throws RemoteException {
        return null;
    }
}
