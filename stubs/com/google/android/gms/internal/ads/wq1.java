// Stand-in for Guava's AsyncFunction as the Google Mobile Ads SDK repackages it
// (play-services-ads, obfuscated, not served): e = apply.
package com.google.android.gms.internal.ads;

public interface wq1 {
    p7.AsyncValue e(Object arg) throws Exception;
}
