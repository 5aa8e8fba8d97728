// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: ExoPlayer's ParsableByteArray, as
// app/sync/MessengerClient.java (the PS seeker) uses it: data (a), position (b), limit (c), reset (b, c),
// setPosition (e), skipBytes (f), readUnsignedByte (l), readUnsignedShort (o).
package com.google.android.gms.internal.ads;

public class ic1 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void b(int limit) {
        c(a.length < limit ? new byte[limit] : a, limit);
    }

    public void c(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    public void e(int position) {
        this.b = position;
    }

    public void f(int bytes) {
        this.b += bytes;
    }

    public int l() {
        return a[b++] & 0xFF;
    }

    public int o() {
        return l() << 8 | l();
    }
}
