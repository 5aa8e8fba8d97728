// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/AdValueTracker.java extends: the paid-event callback the SDK calls with each ad's value
// (IOnPaidEventListener). The stand-in loads no ad, so it never calls it.
package ads;

public abstract class PaidEventCallback {
    public abstract void onPaidEvent(AdValueParcel value);

    public abstract boolean isDetached();
}
