/*
 * Answers IResponseInfo binder transactions from the fields of the cg0 this object is cast to.
 * asInterface turns an IBinder into a ResponseInfo for callers.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.cg0;
import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.ud_2;

import java.util.List;

public abstract class ResponseInfoStub extends td_2 implements ResponseInfo {
   public ResponseInfoStub() {
      super("com.google.android.gms.ads.internal.client.IResponseInfo");
   }

   /**
    * A null binder gives null. A binder whose interface lives in this process returns that
    * ResponseInfo through queryLocalInterface; otherwise calls go through a new ResponseInfoProxy.
    */
   public static ResponseInfo asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
         return (ResponseInfo)(localInterface instanceof ResponseInfo ? (ResponseInfo)localInterface : new ResponseInfoProxy(binder));
      }
   }

   @Override
   public final boolean o4(int code, Parcel data, Parcel reply) {
      switch(code) {
      case 1:
         String first = ((cg0)this).b;
         reply.writeNoException();
         reply.writeString(first);
         break;
      case 2:
         String second = ((cg0)this).v;
         reply.writeNoException();
         reply.writeString(second);
         break;
      case 3:
         List entries = ((cg0)this).y;
         reply.writeNoException();
         reply.writeTypedList(entries);
         break;
      case 4:
         AdErrorParcel error = ((cg0)this).e();
         reply.writeNoException();
         ud_2.d(reply, error);
         break;
      case 5:
         cg0 info = (cg0)this;
         reply.writeNoException();
         ud_2.d(reply, info.C);
         break;
      case 6:
         String third = ((cg0)this).w;
         reply.writeNoException();
         reply.writeString(third);
         break;
      default:
         return false;
      }

      return true;
   }
}
