// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: Tink's XChaCha20Poly1305 key format, as
// app/security/AppSecurityUtils.java builds its template: y() the default format, d() its bytes (none here).
package com.google.android.gms.internal.ads;

public class y02 {
    public static y02 y() {
        return new y02();
    }

    public Object d() {
        return null;
    }
}
