// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError, play-services-ads,
// not served) under the renamed name that ads/ResponseInfoParcel.java uses: code, message, domain, cause.
package adapi;

public class ResponseDetails {
    public final int code;
    public final String message;
    public final String domain;
    public final ResponseDetails cause;

    public ResponseDetails(int code, String message, String domain, ResponseDetails cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
