// play-services-basement's AbstractSafeParcelable (served) under the renamed name that ads/ uses:
// the served class as it is.
package parcels;

public abstract class ParcelableBase extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
