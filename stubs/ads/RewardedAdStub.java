// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/RewardedAdFactory.java returns: the local rewarded ad that serves nothing.
package ads;

public final class RewardedAdStub {
}
