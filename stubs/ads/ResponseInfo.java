// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the response-info interface (IResponseInfo), a type only.
package ads;

public interface ResponseInfo extends android.os.IInterface {
}
