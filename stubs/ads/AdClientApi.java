// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/RewardedAdFactory.java calls: the client API binder (IClientApi), its rewarded-ad call.
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.xs;

import wrappers.ObjectHolder;

public interface AdClientApi {
    Object newRewardedAd(ObjectHolder<Context> context, String adUnitId, xs adapterCreator, int version);
}
