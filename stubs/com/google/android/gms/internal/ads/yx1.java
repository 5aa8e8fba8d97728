// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class yx1 {
    public static final yx1 b = new yx1();
    public static final yx1 c = new yx1();
    public static final yx1 d = new yx1();
    public static final yx1 e = new yx1();
    public static final yx1 f = new yx1();
}
