// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): an empty
// frame that loads no ad, and tells its listener so as the SDK does when it has none to serve.
// A paid-event listener is wrapped in ads.AdValueTracker as the SDK wraps it; with no ad shown,
// no paid event reaches it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AdListener adListener;

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    private ads.PaidEventCallback paidEventCallback;

    public void setOnPaidEventListener(adapi.AdValueListener listener) {
        paidEventCallback = new ads.AdValueTracker(listener);
    }

    /** Loads nothing: the load fails with the SDK's "no fill" error. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }
}
