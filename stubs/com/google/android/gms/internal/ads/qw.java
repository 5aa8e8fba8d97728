// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the SDK's exception reporter; a = for a
// context, b = report (here: logged).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class qw {
    public static qw a(Context context) {
        return new qw();
    }

    public void b(String where, Throwable e) {
        Log.w("Ads", where, e);
    }
}
