// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's Util.EMPTY_BYTE_ARRAY (f), as
// app/sync/MessengerClient.java reads it.
package com.google.android.gms.internal.ads;

public final class mh1 {
    public static final byte[] f = new byte[0];
}
