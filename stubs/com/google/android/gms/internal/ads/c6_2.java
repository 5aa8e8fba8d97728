// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's PsBinarySearchSeeker.peekIntAtPosition
// (e), as app/sync/MessengerClient.java uses it: the big-endian int at a position.
package com.google.android.gms.internal.ads;

public final class c6_2 {
    public static int e(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
