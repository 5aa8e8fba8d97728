// Stand-in for the Google Mobile Ads SDK's parcel helpers (play-services-ads, obfuscated, not
// served): the members the ads/ binder classes call.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ud_2 {
    /** The parcelable that follows a presence flag, or null. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the request holds more data than was read. */
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }

    /** Writes a presence flag, then the parcelable (argument form). */
    public static void c(Parcel parcel, Parcelable value) {
        write(parcel, value, 0);
    }

    /** Writes a presence flag, then the parcelable (return-value form). */
    public static void d(Parcel parcel, Parcelable value) {
        write(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void write(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }
}
