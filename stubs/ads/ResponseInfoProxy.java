// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the response-info binder proxy.
package ads;

public class ResponseInfoProxy extends com.google.android.gms.internal.ads.sd_2 implements ResponseInfoBinder {
    public ResponseInfoProxy(android.os.IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
