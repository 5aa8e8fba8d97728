// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the future of an ad web view, done when its
// page has loaded.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class k20 extends AbstractFuture<Object> implements p7.AsyncValue<Object> {
    public final c60 adView;

    public k20(c60 adView) {
        this.adView = adView;
    }
}
