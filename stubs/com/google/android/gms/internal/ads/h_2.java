// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's BinarySearchSeeker.TimestampSeeker, as
// app/sync/MessengerClient.java (kind 3, the PS seeker) implements it: b = onSeekFinished, f = searchForTimestamp.
package com.google.android.gms.internal.ads;

public interface h_2 {
    void b();

    g_2 f(j_2 input, long targetTimestamp);
}
