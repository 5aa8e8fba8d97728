// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class a02 {
    public static c32 x() {
        c32 builder = new c32();
        builder.v = new a02();
        return builder;
    }

    public static void A(a02 params, int hashSize) {
    }

    public static void C(a02 params, int hashType) {
    }
}
