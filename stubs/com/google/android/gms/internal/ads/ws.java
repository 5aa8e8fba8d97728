// Stand-in for the Google Mobile Ads SDK's adapter-creator stub (play-services-ads, obfuscated,
// not served): p4 = asInterface, which here finds only an in-process creator (no ad adapter ships).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ws {
    public static xs p4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        return local instanceof xs ? (xs) local : null;
    }
}
