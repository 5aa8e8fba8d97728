// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the CSI recorder that
// app/security/AppSecurityUtils.java builds when recording is on (never here, vf1 is off): records nothing.
package com.google.android.gms.internal.ads;

public class qf1 extends dg1 {
    public qf1(android.content.Context context, int type) {
    }
}
