// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad response loader; d = its request.
package com.google.android.gms.internal.ads;

public class tv0 {
    public Object d;
}
