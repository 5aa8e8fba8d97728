/*
 * Rebuilds a VersionParcel from a parcel, reading field 1 as major and field 2 as minor until the
 * end position from validateObjectHeader, and skipping any other field. A missing field leaves its
 * value at 0, and ensureAtEnd checks that reading stopped at that end.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        int major = 0;
        int minor = 0;
        while (parcel.dataPosition() < validate) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == 1) {
                major = SafeParcelReader.readInt(parcel, readHeader);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                minor = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new VersionParcel(major, minor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionParcel[i];
    }
}
