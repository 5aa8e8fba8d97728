// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the lite-SDK version parcel; nothing here unparcels one.
package ads;

public abstract class LiteSdkVersionParcel implements android.os.Parcelable {
    public static final Creator<LiteSdkVersionParcel> CREATOR = new NoCreator<>();
}
