// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: a kind-numbered lambda group that
// app/security/AppSecurityUtils.java keeps one of in a static field: the constructor only.
package com.google.android.gms.internal.ads;

public class l90 {
    public l90(int kind) {
    }
}
