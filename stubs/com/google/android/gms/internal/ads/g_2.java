// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's TimestampSearchResult, as
// app/sync/MessengerClient.java (the PS seeker) returns it: (type, timestamp, offset), d = no timestamp
// in range, b(offset) = target found.
package com.google.android.gms.internal.ads;

public final class g_2 {
    public static final g_2 d = new g_2(-3, -9223372036854775807L, -1L);

    public final int a;
    public final long b;
    public final long c;

    public g_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.a = type;
        this.b = timestampToUpdate;
        this.c = bytePositionToUpdate;
    }

    public static g_2 b(long bytePositionToUpdate) {
        return new g_2(0, -9223372036854775807L, bytePositionToUpdate);
    }
}
