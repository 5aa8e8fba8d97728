// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: an event target that app/sync/MessengerClient.java
// (kind other than 6) checks its argument against: the type only.
package com.google.android.gms.internal.ads;

public interface zb2 {
}
