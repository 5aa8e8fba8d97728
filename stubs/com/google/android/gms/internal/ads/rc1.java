// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad response being read, with its reader.
package com.google.android.gms.internal.ads;

import android.util.JsonReader;

public final class rc1 {
    public final wa_2 request;
    public final JsonReader reader;

    public rc1(wa_2 request, JsonReader reader) {
        this.request = request;
        this.reader = reader;
    }
}
