// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/RewardedAdFactory.java extends: the task that makes an ad object from the remote creator,
// through the client API, or else from the local fallback. Nothing here runs it.
package ads;

public abstract class AdCreatorTask {
    public abstract Object createAdManager();

    public abstract Object createAdFromCreator(AdClientApi creator);

    public abstract Object createRewardedAd();
}
