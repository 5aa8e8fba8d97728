// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: Tink's XChaCha20Poly1305 key manager holder that
// app/security/AppSecurityUtils.java reads (a), like iy1.
package com.google.android.gms.internal.ads;

public class hv1 {
    public static final ow1 a = new ow1();
}
