// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the ad-request parcel creator (see NoCreator).
package ads;

public class AdRequestParcelCreator extends NoCreator<AdRequestParcel> {
}
