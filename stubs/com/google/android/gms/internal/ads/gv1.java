// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: a Tink key-parameters type (a1.d_2) as app/security/AppSecurityUtils.java casts it:
// XChaCha20Poly1305 parameters with their variant (Q).
package com.google.android.gms.internal.ads;

public class gv1 extends a1.d_2 {
    public fv1 Q;
}
