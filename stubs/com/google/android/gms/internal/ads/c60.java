// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, obfuscated, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad web view; b = its WebView, V = its
// client, whose B is the page-loaded listener.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class c60 {
    public WebView b;
    private final Client client = new Client();

    public Client V() {
        return client;
    }

    public static final class Client {
        public o4.Callback B;
    }
}
