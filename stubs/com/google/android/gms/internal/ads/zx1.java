// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class zx1 {
    public static final zx1 b = new zx1();
    public static final zx1 c = new zx1();
    public static final zx1 d = new zx1();
    public static final zx1 e = new zx1();
}
