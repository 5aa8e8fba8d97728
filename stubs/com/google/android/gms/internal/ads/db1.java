// Stand-in for an obfuscated Google Mobile Ads SDK internal (play-services-ads), which no served
// package holds under this name: a function that app/sync/MessengerClient.java implements
// (e: the offline-ping insert into a database).
package com.google.android.gms.internal.ads;

public interface db1 {
    Object e(Object value);
}
