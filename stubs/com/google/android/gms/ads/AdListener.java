// Stand-in for Google Mobile Ads' ad listener (com.google.android.gms.ads.AdListener): the
// callbacks analytics.AdLoadListener overrides, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
