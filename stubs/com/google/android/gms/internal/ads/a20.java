// Stand-in for the Google Mobile Ads SDK's remote-module loader (play-services-ads, obfuscated,
// not served): a = for a context, b = the binder of a named creator class; here no ads module
// is present, so there is none.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public final class a20 {
    public static a20 a(Context context) {
        return new a20();
    }

    public IBinder b(String className) {
        return null;
    }
}
