/*
 * Receives a ResponseInfoParcel through an Android binder interface.
 */
package ads;

import android.os.IInterface;

public interface ResponseInfoListener extends IInterface {
    void onResponseInfo(ResponseInfoParcel info);
}
