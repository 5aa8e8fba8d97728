// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the adapter-response parcel, a type only.
package ads;

public abstract class AdErrorParcel implements android.os.Parcelable {
}
