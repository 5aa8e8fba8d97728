/*
 * Receives IAdLoadCallback transactions. o4 maps code 1 to onAdLoaded and code 2 to
 * onAdFailedToLoad, whose ResponseInfoParcel is read with its CREATOR before ud_2.b is applied to
 * the data.
 */
package ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.ud_2;

public abstract class AdLoadCallbackStub extends td_2 implements AdLoadCallback {
   public AdLoadCallbackStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
   }

   @Override
   public final boolean o4(int code, Parcel data, Parcel reply) {
      // Unknown codes return false and write no reply, while handled codes get writeNoException.
      // Both branches cast this to AdLoadCallbackImpl, so any other subclass fails with
      // ClassCastException.
      if (code != 1) {
         if (code != 2) {
            return false;
         }

         ResponseInfoParcel info = (ResponseInfoParcel)ud_2.a(data, ResponseInfoParcel.CREATOR);
         ud_2.b(data);
         ((AdLoadCallbackImpl)this).onAdFailedToLoad(info);
      } else {
         ((AdLoadCallbackImpl)this).onAdLoaded();
      }

      reply.writeNoException();
      return true;
   }
}
