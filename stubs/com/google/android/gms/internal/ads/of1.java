// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the CSI recorder that
// app/security/AppSecurityUtils.java builds and sets up (g, a, D).
package com.google.android.gms.internal.ads;

public interface of1 {
    void g();

    void a(int eventCode);

    void D(String adUnitId);
}
