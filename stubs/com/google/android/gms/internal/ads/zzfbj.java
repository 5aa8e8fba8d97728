// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad response's parse failure.
package com.google.android.gms.internal.ads;

public class zzfbj extends Exception {
}
