// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: an offline-buffered ping, as
// app/sync/MessengerClient.java stores it: timestamp (a), query id (b), url (c), event state (d).
package com.google.android.gms.internal.ads;

public class zx0 {
    public long a;
    public String b;
    public String c;
    public int d;
}
