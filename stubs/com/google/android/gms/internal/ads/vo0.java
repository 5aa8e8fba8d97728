// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad web view loader; c = its web view
// factory, a = sets up a new web view. The stand-in makes none.
package com.google.android.gms.internal.ads;

public class vo0 {
    public WebViewFactory c;

    public void a(c60 adView) {
    }

    public interface WebViewFactory {
        c60 a(ads.ViewSpec spec, Object first, Object second);
    }
}
