// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the CSI recorder flags (b-e) that
// app/security/AppSecurityUtils.java reads with d(): each off.
package com.google.android.gms.internal.ads;

public final class rk {
    public static final rk b = new rk();
    public static final rk c = new rk();
    public static final rk d = new rk();
    public static final rk e = new rk();

    public Object d() {
        return Boolean.FALSE;
    }
}
