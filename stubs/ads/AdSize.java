// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the ad-size parcel, a type only.
package ads;

public abstract class AdSize implements android.os.Parcelable {
}
