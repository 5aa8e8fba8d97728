// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// app/security/AppSecurityUtils.java names: the client singleton and its flag store, each flag
// read as its default (no flags are fetched here).
package ads;

import com.google.android.gms.internal.ads.hj;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object a(hj flag) {
            return flag.defaultValue;
        }
    }
}
