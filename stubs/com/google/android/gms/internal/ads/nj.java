// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the client flags; g3 = the ad web view's
// page URL (no ad page here).
package com.google.android.gms.internal.ads;

public final class nj {
    public static final hj g3 = new hj("about:blank");
}
