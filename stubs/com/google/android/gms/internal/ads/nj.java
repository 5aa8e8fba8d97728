// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java and app/security/AppSecurityUtils.java name: the
// client flags; g3 = the ad web view's page URL (no ad page here); A7 = the pattern of the ad unit
// ids whose CSI events are recorded (none here).
package com.google.android.gms.internal.ads;

public final class nj {
    public static final hj g3 = new hj("about:blank");
    public static final hj A7 = new hj("");
}
