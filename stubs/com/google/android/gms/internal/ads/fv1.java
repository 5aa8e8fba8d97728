// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: Tink's XChaCha20Poly1305 parameter variants
// (b TINK, c CRUNCHY, d NO_PREFIX) with their names (a), as app/security/AppSecurityUtils.java reads them.
package com.google.android.gms.internal.ads;

public final class fv1 {
    public static final fv1 b = new fv1("TINK");
    public static final fv1 c = new fv1("CRUNCHY");
    public static final fv1 d = new fv1("NO_PREFIX");

    public final String a;

    private fv1(String name) {
        this.a = name;
    }
}
