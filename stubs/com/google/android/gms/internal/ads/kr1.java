// Stand-in for Guava's Futures as the Google Mobile Ads SDK repackages it (play-services-ads,
// obfuscated, not served): t = immediateFuture.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public final class kr1 {
    public static p7.AsyncValue t(Object value) {
        return new Done(value);
    }

    private static final class Done extends AbstractFuture<Object> implements p7.AsyncValue<Object> {
        Done(Object value) {
            set(value);
        }
    }
}
