// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the creators of its parcels (AdRequestParcelCreator and the like), which nothing here unparcels: each fails when asked.
package ads;

public class NoCreator<T> implements android.os.Parcelable.Creator<T> {
    @Override
    public T createFromParcel(android.os.Parcel parcel) {
        throw new UnsupportedOperationException("not unparcelled by the ads stand-in");
    }

    @Override
    public T[] newArray(int size) {
        throw new UnsupportedOperationException("not unparcelled by the ads stand-in");
    }
}
