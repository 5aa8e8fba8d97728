// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the ads SDK's offline-ping store, as
// app/sync/MessengerClient.java reads its context (b).
package com.google.android.gms.internal.ads;

public class yx0 {
    public android.content.Context b;
}
