// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads, not served) under the renamed
// name that ads/ResponseInfoParcel.java uses: holds the response-info binder.
package adapi;

public class RemoteResponseDetails {
    public final ads.ResponseInfoBinder binder;

    public RemoteResponseDetails(ads.ResponseInfoBinder binder) {
        this.binder = binder;
    }
}
