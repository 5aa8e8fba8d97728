// Stand-in for an obfuscated Google Analytics for Firebase (measurement) internal, which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.measurement;

public class r9_2 {
    public static final r9_2 v = new r9_2();

    public r9_2 a() {
        return this;
    }

    public Object m() {
        return null;
    }

    // A flag's value as app/security/AppSecurityUtils.java reads it (the default, 0).
    public long P() {
        return 0L;
    }
}
