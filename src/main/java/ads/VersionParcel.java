/*
 * Carries a major and a minor version number across a parcel; CREATOR rebuilds it through
 * VersionCreator.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.l0_2;

import parcels.ParcelableBase;

public final class VersionParcel extends ParcelableBase {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new VersionCreator();
    public final int major;
    public final int minor;

    public VersionParcel(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = l0_2.K(parcel, 20293);
        // Ids 1 and 2 must stay in step with VersionCreator, which maps them back to major and
        // minor.
        l0_2.B(parcel, 1, this.major);
        l0_2.B(parcel, 2, this.minor);
        l0_2.O(parcel, start);
    }

    // Not supported: always throws.
    public VersionParcel() {
        throw null;
    }
}
