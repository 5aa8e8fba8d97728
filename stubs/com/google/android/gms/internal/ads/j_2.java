// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's ExtractorInput, as app/util/AppUtils.java names it and
// app/sync/MessengerClient.java (the PS seeker) reads it: length (c), position (d), peekFully (B).
package com.google.android.gms.internal.ads;

public abstract class j_2 {
    public long c;
    public long d;

    public abstract boolean B(byte[] target, int offset, int length, boolean allowEndOfInput);
}
