// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package com.google.android.gms.internal.ads;

public class d02 {
    public void k(String typeUrl) {
    }

    public void l(Object value) {
    }

    public void j(int outputPrefix) {
    }

    public Object g() {
        return new e02();
    }
}
