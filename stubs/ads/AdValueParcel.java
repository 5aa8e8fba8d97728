// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/AdValueTracker.java reads: the parcel of one paid event's value (precision type, currency,
// value in micros), as the SDK hands it to PaidEventCallback.
package ads;

public class AdValueParcel {
    public int precisionType;
    public String currencyCode;
    public long valueMicros;
}
