// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the callback that ads/AdLoadCallbackStub.java dispatches to.
package ads;

public abstract class AdLoadCallbackImpl extends AdLoadCallbackStub {
}
