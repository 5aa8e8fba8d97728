// Stand-in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest): carries
// nothing, since the stand-in AdView loads no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
