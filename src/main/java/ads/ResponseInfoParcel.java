/*
 * Holds one ad response's code, response id and adapter class name, plus an optional next response
 * and an optional binder. The two converters turn it into the public detail objects:
 * toAdapterResponseInfo yields plain ResponseDetails, while toResponseInfo also wraps the binder
 * as remote details. writeToParcel writes the same five values under field ids 1 to 5.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adapi.FullResponseDetails;
import adapi.RemoteResponseDetails;
import adapi.ResponseDetails;

import androidx.fragment.app.l0_2;

import parcels.ParcelableBase;

public final class ResponseInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
    public final String adapterClassName;
    public final int code;
    public final String responseId;
    public IBinder binder;
    public ResponseInfoParcel nextInfo;

    public ResponseInfoParcel(int code, String responseId, String adapterClassName, ResponseInfoParcel nextInfo, IBinder binder) {
        this.code = code;
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
        this.nextInfo = nextInfo;
        this.binder = binder;
    }

    /**
     * Only one level of nextInfo is carried over: the nested details get null as their own next,
     * so anything chained beyond nextInfo is dropped.
     */
    public final ResponseDetails toAdapterResponseInfo() {
        ResponseDetails adapterResponseInfo = null;
        ResponseInfoParcel responseInfo = this.nextInfo;
        if (responseInfo != null) {
            adapterResponseInfo = new ResponseDetails(responseInfo.code, responseInfo.responseId, responseInfo.adapterClassName, null);
        }
        return new ResponseDetails(this.code, this.responseId, this.adapterClassName, adapterResponseInfo);
    }

    public final FullResponseDetails toResponseInfo() {
        final ResponseDetails responseInfo;
        RemoteResponseDetails remoteInfo = null;
        if (this.nextInfo == null) {
            responseInfo = null;
        } else {
            responseInfo = new ResponseDetails(nextInfo.code, nextInfo.responseId, nextInfo.adapterClassName, null);
        }
        final int n = this.code;
        final String c = this.responseId;
        final String s = this.adapterClassName;
        final IBinder binder = this.binder;
        ResponseInfoBinder responseInfoBinder;
        // Without a binder there is no remote part, so remoteInfo stays null in the result.
        if (binder == null) {
            responseInfoBinder = null;
        } else {
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise the binder is wrapped in a ResponseInfoProxy so calls go across processes.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof ResponseInfoBinder) {
                responseInfoBinder = (ResponseInfoBinder) queryLocalInterface;
            } else {
                responseInfoBinder = new ResponseInfoProxy(binder);
            }
        }
        if (responseInfoBinder != null) {
            remoteInfo = new RemoteResponseDetails(responseInfoBinder);
        }
        return new FullResponseDetails(n, c, s, responseInfo, remoteInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = l0_2.K(parcel, 20293);
        l0_2.B(parcel, 1, this.code);
        l0_2.E(parcel, 2, this.responseId);
        l0_2.E(parcel, 3, this.adapterClassName);
        // The incoming flags i are passed on for the nested nextInfo, so it is written with the
        // same flags as this parcel.
        l0_2.D(parcel, 4, this.nextInfo, i);
        l0_2.A(parcel, 5, this.binder);
        l0_2.O(parcel, start);
    }
}
