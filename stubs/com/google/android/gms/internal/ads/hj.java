// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: a client flag with its default value.
package com.google.android.gms.internal.ads;

public final class hj {
    public final Object defaultValue;

    public hj(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
