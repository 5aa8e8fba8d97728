// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public interface xi0 {
    // app/util/AppUtils.java implements e; app/security/AppSecurityUtils.java implements the
    // interface as a consumer (e_4) only, so its e hands the value on to e_4.
    default Object e(Object value) throws Exception {
        e_4(value);
        return null;
    }

    void e_4(Object value);
}
