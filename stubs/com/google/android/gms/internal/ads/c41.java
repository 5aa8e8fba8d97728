// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: a status callback that app/sync/MessengerClient.java
// implements (onStatus).
package com.google.android.gms.internal.ads;

public interface c41 {
    void onStatus(int status);
}
