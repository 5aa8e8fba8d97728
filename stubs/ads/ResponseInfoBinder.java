// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the response-info interface as ads/ResponseInfoParcel.java names it.
package ads;

public interface ResponseInfoBinder extends ResponseInfo {
}
