// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the ad web view's size spec, its default.
package ads;

public final class ViewSpec {
    public static ViewSpec defaultSpec() {
        return new ViewSpec();
    }
}
