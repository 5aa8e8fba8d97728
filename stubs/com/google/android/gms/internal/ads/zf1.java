// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's TimestampAdjuster, as
// app/sync/MessengerClient.java (the PS seeker) uses it: b = adjustTsTimestamp, here only the 90 kHz
// clock turned into microseconds (no offset, no wraparound).
package com.google.android.gms.internal.ads;

public class zf1 {
    public long b(long pts90Khz) {
        return pts90Khz * 1000000L / 90000L;
    }
}
