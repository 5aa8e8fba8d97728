// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: a = a JSON reader over the ad response.
package com.google.android.gms.internal.ads;

import android.util.JsonReader;

import java.io.Reader;

public final class ro0 {
    public static JsonReader a(Reader reader) {
        return new JsonReader(reader);
    }
}
