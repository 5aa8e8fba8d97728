// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: the reader (c) that app/sync/MessengerClient.java (a_6)
// asks for a value: the type and member only.
package com.google.android.gms.internal.ads;

public interface ij {
    Object c(Object source);
}
