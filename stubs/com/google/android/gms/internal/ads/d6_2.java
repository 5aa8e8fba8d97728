// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's PsDurationReader.readScrValueFromPack
// (a), as app/sync/MessengerClient.java uses it: no clock reference is read here (C.TIME_UNSET).
package com.google.android.gms.internal.ads;

public final class d6_2 {
    public static long a(ic1 packBuffer) {
        return -9223372036854775807L;
    }
}
