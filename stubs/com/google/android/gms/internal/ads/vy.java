// Stand-in for the Google Mobile Ads SDK's rewarded-ad proxy (IRewardedAd, play-services-ads,
// obfuscated, not served): wraps the binder only.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class vy implements xy {
    private final IBinder binder;

    public vy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
