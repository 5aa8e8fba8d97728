// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the no-op CSI recorder that
// app/security/AppSecurityUtils.java returns when recording is off: records nothing.
package com.google.android.gms.internal.ads;

public class dg1 implements of1 {
    @Override
    public void g() {
    }

    @Override
    public void a(int eventCode) {
    }

    @Override
    public void D(String adUnitId) {
    }
}
