package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.o(parcel);
        int major = 0;
        int minor = 0;
        // Missing fields stay 0 and unknown ids are skipped. The char cast keeps the low 16 bits
        // of the header, which hold the field id.
        while (parcel.dataPosition() < validate) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == 1) {
                major = SafeParcelReader.k(parcel, readHeader);
            } else if (c != 2) {
                SafeParcelReader.n(parcel, readHeader);
            } else {
                minor = SafeParcelReader.k(parcel, readHeader);
            }
        }
        SafeParcelReader.h(parcel, validate);
        return new VersionParcel(major, minor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionParcel[i];
    }
}
