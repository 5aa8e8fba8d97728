// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the Topics signal source; b = its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class l81 {
    public Context b;
}
