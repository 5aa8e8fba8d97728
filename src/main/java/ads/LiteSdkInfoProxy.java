/*
 * Calls ILiteSdkInfo across an IBinder. Each getter takes a parcel from f0 and passes it to i0
 * with code 1 for the version or code 2 for the adapter creator. It then reads the parcel i0
 * returns and recycles it.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.sd_2;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.xs;

public final class LiteSdkInfoProxy extends sd_2 implements LiteSdkInfo {
   public LiteSdkInfoProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
   }

   @Override
   public final xs getAdapterCreator() {
      Parcel parcel = this.f0();
      parcel = this.i0(parcel, 2);
      xs adapterCreator = ws.p4(parcel.readStrongBinder());
      // The value is read first because a recycled Parcel must not be touched again.
      parcel.recycle();
      return adapterCreator;
   }

   @Override
   public final LiteSdkVersionParcel getLiteSdkVersion() {
      Parcel parcel = this.f0();
      parcel = this.i0(parcel, 1);
      LiteSdkVersionParcel version = (LiteSdkVersionParcel)ud_2.a(parcel, LiteSdkVersionParcel.CREATOR);
      parcel.recycle();
      return version;
   }
}
