// Stand-in for a Google Mobile Ads SDK internal (not served), the SDK's service registry, under
// the renamed name that app/sync/MessengerClient.java reads (INSTANCE.utils).
package app.adsinternal;

import app.adsutil.AdUtils;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final AdUtils utils = new AdUtils();
}
