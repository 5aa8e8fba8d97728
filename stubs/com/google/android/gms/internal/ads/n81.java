// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the Topics signal, its error code and topics.
package com.google.android.gms.internal.ads;

public final class n81 {
    public final int code;
    public final String topics;

    public n81(int code, String topics) {
        this.code = code;
        this.topics = topics;
    }
}
