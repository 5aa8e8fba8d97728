// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class yz1 {
    public static c32 y() {
        c32 builder = new c32();
        builder.v = new yz1();
        return builder;
    }

    public static void D(yz1 key, a02 params) {
    }

    public static void E(yz1 key, Object value) {
    }

    public Object d() {
        return null;
    }
}
