/*
 * Sends IAdLoadCallback calls over an IBinder. Each callback takes a parcel from f0, writes any
 * argument into it and hands it to p0 with a transaction code: 1 for a load and 2 for a failure,
 * the same codes AdLoadCallbackStub dispatches on.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.sd_2;
import com.google.android.gms.internal.ads.ud_2;

public final class AdLoadCallbackProxy extends sd_2 implements AdLoadCallback {
   public AdLoadCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
   }

   @Override
   public final void onAdFailedToLoad(ResponseInfoParcel info) {
      Parcel data = this.f0();
      ud_2.c(data, info);
      this.p0(data, 2);
   }

   @Override
   public final void onAdLoaded() {
      Parcel data = this.f0();
      this.p0(data, 1);
   }
}
