// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class g7_2 {
    public static java.security.cert.X509Certificate[][] a(String apkPath) throws zzaks, java.io.IOException {
        throw new zzaks("APK signature reading is not available");
    }
}
