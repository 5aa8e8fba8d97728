// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the response-info parcel creator (see NoCreator).
package ads;

public class ResponseInfoParcelCreator extends NoCreator<ResponseInfoParcel> {
}
