// Stand-in for the Google Mobile Ads SDK's client log (play-services-ads, obfuscated, not
// served): i = a warning with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class z10 {
    public static void i(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
