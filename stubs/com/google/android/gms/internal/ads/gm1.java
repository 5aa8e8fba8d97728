// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: a value supplier that app/sync/MessengerClient.java
// implements (a_6).
package com.google.android.gms.internal.ads;

public interface gm1 {
    Object a_6();
}
