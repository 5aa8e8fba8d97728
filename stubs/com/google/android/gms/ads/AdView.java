// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): an empty
// frame that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
