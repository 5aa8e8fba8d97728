// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// app/security/AppSecurityUtils.java closes: an ad session; none is opened here, so close() has
// nothing to release.
package ads;

public class AdSession {
    public void close() {
    }
}
