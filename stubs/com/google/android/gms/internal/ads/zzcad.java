// Stand-in for the Google Mobile Ads SDK's remote-creator failure (play-services-ads, obfuscated,
// not served): an exception with its cause.
package com.google.android.gms.internal.ads;

public class zzcad extends Exception {
    public zzcad(Throwable cause) {
        super(cause);
    }
}
