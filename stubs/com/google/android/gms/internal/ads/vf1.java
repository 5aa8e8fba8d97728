// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the CSI (client-side instrumentation) switch
// that app/security/AppSecurityUtils.java asks: off, no ads are loaded here.
package com.google.android.gms.internal.ads;

public final class vf1 {
    public static boolean a() {
        return false;
    }
}
