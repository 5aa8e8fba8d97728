// Helper of the ads/ stand-ins, not an SDK class: the creator behind AdRequestParcelCreator,
// ResponseInfoParcelCreator and LiteSdkVersionParcel.CREATOR. Nothing here unparcels those
// parcels (the stand-in SDK loads no ad), so it fails when asked.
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
