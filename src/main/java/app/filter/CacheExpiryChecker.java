/*
 * Decides whether a StoredEntry is expired: an entry with no auth token always is, and any other
 * entry is judged by its issue time plus lifetime against the current time plus one hour.
 */
package app.filter;

import android.text.TextUtils;

import app.util.AppUtils;
import store.StoredEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheExpiryChecker {

    public static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static final Pattern CACHE_KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static CacheExpiryChecker instance;

    public final AppUtils clock;

    public CacheExpiryChecker(AppUtils appUtils) {
        this.clock = appUtils;
    }

    public final boolean isExpired(StoredEntry entry) {
        if (TextUtils.isEmpty(entry.authToken)) {
            return true;
        }
        // An entry that runs out within MAX_AGE_SECONDS from now counts as expired.
        long currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + MAX_AGE_SECONDS;
        // Example: an entry issued at 1000 with a lifetime of 4000 ends at 5000; at a current time
        // of 2000 the threshold is 5600, so the entry is expired.
        return entry.issuedAtSeconds + entry.lifetimeSeconds < currentTimeSeconds;
    }
}
