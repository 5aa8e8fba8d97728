// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the ad-policy parcel, a type only.
package ads;

public abstract class AdPolicy implements android.os.Parcelable {
}
