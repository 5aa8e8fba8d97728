// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the ad-load callback interface (IAdLoadCallback).
package ads;

public interface AdLoadCallback extends android.os.IInterface {
    void onAdFailedToLoad(ResponseInfoParcel info);

    void onAdLoaded();
}
