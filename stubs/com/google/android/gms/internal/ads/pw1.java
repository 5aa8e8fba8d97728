// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public interface pw1 {
    // app/util/AppUtils.java takes the key format untyped; app/security/AppSecurityUtils.java takes
    // Tink's parameters (a1.d_2): an untyped call hands parameters on to the typed form.
    default ax1 f(Object keyFormat) throws java.security.GeneralSecurityException {
        if (keyFormat instanceof a1.d_2) {
            return f((a1.d_2) keyFormat);
        }
        throw new java.security.GeneralSecurityException("Unsupported key format");
    }

    default ax1 f(a1.d_2 parameters) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("Unsupported key parameters");
    }
}
