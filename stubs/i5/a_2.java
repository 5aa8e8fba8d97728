// play-services-basement's AbstractSafeParcelable (served) under the R8 name that
// ads/AdRequestParcel.java extends: the served class as it is.
package i5;

public abstract class a_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
