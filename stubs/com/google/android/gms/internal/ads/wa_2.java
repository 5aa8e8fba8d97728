// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: an R8 lambda group, kind 10 = the ad
// response's reader over the request.
package com.google.android.gms.internal.ads;

public final class wa_2 {
    public final int kind;
    public final Object target;

    public wa_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
