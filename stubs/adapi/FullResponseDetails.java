// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served) under the renamed
// name that ads/ResponseInfoParcel.java uses: an AdError with its response info.
package adapi;

public class FullResponseDetails extends ResponseDetails {
    public final RemoteResponseDetails responseInfo;

    public FullResponseDetails(int code, String message, String domain, ResponseDetails cause, RemoteResponseDetails responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
