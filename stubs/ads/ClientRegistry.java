// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// com/google/android/gms/internal/ads/oo0.java names: the client singleton and its flags, each
// read as its default (no flags are fetched here).
package ads;

import com.google.android.gms.internal.ads.hj;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(hj flag) {
            return flag.defaultValue;
        }
    }
}
