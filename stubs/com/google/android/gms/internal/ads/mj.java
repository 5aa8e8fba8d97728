// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the source (e) of a value that app/sync/MessengerClient.java
// (a_6) reads through an ij.
package com.google.android.gms.internal.ads;

public class mj {
    public Object e;
}
