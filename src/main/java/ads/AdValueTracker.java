package ads;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import adapi.AdValueListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AdConfig;
import analytics.AppSettings;
import analytics.CompositeAnalytics;
import analytics.PendingLtvCentsEvent;
import analytics.PendingNumericLtvEvent;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import uc.i_2;

import util.LogHelper;

/**
 * Receives paid ad events and feeds two independent running totals in preferences. Events without
 * a listener, events whose currency fails the "USD" check, and events with a precision type other
 * than 3 change nothing.
 */
public final class AdValueTracker extends PaidEventCallback {

    public final AdValueListener listener;

    public AdValueTracker(AdValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPaidEvent(AdValueParcel v) {
        AdValueListener listener = this.listener;
        if (listener == null) {
            return;
        }
        int precisionType = v.precisionType;
        String currencyCode = v.currencyCode;
        long valueMicros = v.valueMicros;
        // Other currencies are dropped, not converted, so they never reach either total.
        if (!i_2.a(currencyCode, "USD")) {
            return;
        }
        if (precisionType != 3) {
            return;
        }
        // Both totals get the same micros. Each method has its own gates, so one may count an
        // event the other skips.
        updateAdValue(valueMicros);
        updateCachedAdValue(valueMicros);
    }

    @Override
    public boolean isDetached() {
        // Once detached, onPaidEvent returns before touching any preference.
        return listener == null;
    }

    /**
     * Adds the value to the locally cached ad value and logs it as a numeric user LTV event once
     * it reaches at least one cent.
     *
     * @param microsTotal the value of this event in micros
     */
    private void updateCachedAdValue(long microsTotal) {
        var properties = AppSettings.Companion.delegatedProperties;

        // only if caching of the ad value is enabled
        if (!AppSettings.cachedAdValueEnabled.get(properties[28])) {
            return;
        }

        // update local pref for value
        AppSettings.LongPreference cachedAdValueMicros = AppSettings.cachedAdValueMicros;
        // This total is separate from adValueMicros, so the two can differ at any time.
        long newAdValueMicros = cachedAdValueMicros.get(properties[27]) + microsTotal;
        cachedAdValueMicros.set(properties[27], newAdValueMicros);
        String tag = AdConfig.tag;
        String f0 = "updateCachedAdValue: ";
        String f1 = "newAdValueMicros=";
        Log.d(tag, f0 + f1 + newAdValueMicros);

        // if value is at least one cent then log event and clear local pref value
        long cachedAdValueCents = newAdValueMicros / 10000;
        // 10,000 micros make one cent, so 9,999 stays cached and 12,345 crosses the threshold. The
        // whole total is then reset to 0, including any sub-cent remainder, and that remainder is
        // reported as part of the dollar value.
        if (cachedAdValueCents >= 1) {

            // clear local pref value
            cachedAdValueMicros.set(properties[27], 0L);

            // The dollar value keeps full micro precision, for example 12,345 micros gives
            // 0.012345.
            double dollars = (double) newAdValueMicros / 1_000_000;
            Log.d(tag, "onCachedAdValueUpdated: " + "logUserNumericLtv: dollars=" + dollars);
            // The cached total has already been reset here, so when analytics is disabled this
            // value is never reported.
            if (!CompositeAnalytics.enabled) {
                Log.d(CompositeAnalytics.tag, "compositeLogEvent: enabled=false");
            } else {
                LogHelper.debug(new StringBuilder("compositeLogEvent: initialized="),
                        CompositeAnalytics.initialized, CompositeAnalytics.tag);
                if (CompositeAnalytics.initialized) {
                    FirebaseAnalytics instance = CompositeAnalytics.instance;
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", dollars);
                    bundle.putString("currency", "USD");
                    instance.logEvent("able_user_numeric_ltv", bundle);
                } else {
                    // queued until analytics is initialized
                    CompositeAnalytics.pendingEvents.add(new PendingNumericLtvEvent(dollars));
                }
            }
        }
    }

    /**
     * Updates the local total ad value and logs a user LTV event for every whole cent reached,
     * during the first week after the first open.
     *
     * @param microsTotal the value of this event in micros
     */
    private void updateAdValue(long microsTotal) {
        // check first install app version
        if (AppSettings.Companion.getFirstInstallVersion() < 10010) {
            // Installs whose first version is below 10010 never log any LTV event from here.
            return;
        }
        var properties = AppSettings.Companion.delegatedProperties;

        // there must be less than one week since first open
        LocalDateTime firstOpenDate = Instant.ofEpochMilli(AppSettings.firstOpenTime.get(properties[3]))
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime();
        // DAYS.between counts whole days in local time, so 6 days 23 hours after first open still
        // passes.
        if (ChronoUnit.DAYS.between(firstOpenDate, LocalDateTime.now()) >= 7) {
            return;
        }
        String tag = AdConfig.tag;

        // only do this once per installation
        AppSettings.BooleanPreference firstLtvLogged = AppSettings.firstLtvLogged;
        if (!firstLtvLogged.get(properties[29])) {
            Log.d(tag, "handleFirstAdValueEarned: logUserLtv: " + "cents=" + 0);
            // Cent 0 is logged once per install, before the first value is added to the total.
            CompositeAnalytics.Companion.logUserLtv(0L);

            // set local pref to logged
            firstLtvLogged.set(properties[29], true);
        }

        // update local pref and get the old value
        AppSettings.LongPreference adValueMicros = AppSettings.adValueMicros;
        long oldAdValueMicros = adValueMicros.get(properties[26]);
        long newAdValueMicros = microsTotal + oldAdValueMicros;
        // This total only grows and is never reset, so each cent value is reported at most once.
        adValueMicros.set(properties[26], newAdValueMicros);
        String f0 = "updateAdValue: ";
        String f1 = "newAdValueMicros=";
        String f2 = " oldAdValueMicros=";
        Log.d(tag, f0 + f1 + newAdValueMicros + f2 + oldAdValueMicros);

        // Log an event for each cents value from the old value in cents + 1 up to the new value
        // in cents.
        long newAdValueCents = newAdValueMicros / 10000;
        long oldAdValueCents = oldAdValueMicros / 10000;

        // do backfill
        for (long cents = oldAdValueCents + 1; cents <= newAdValueCents; cents += 1) {
            Log.d(tag, "onAdValueUpdated: " + "logUserLtv: cents=" + cents);
            CompositeAnalytics.Companion.logUserLtv(cents);

            // Cent 1 is reached only once, when the total first crosses 10,000 micros. The event
            // also needs API level R or higher.
            if (cents == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // check first install app version
                if (AppSettings.Companion.getFirstInstallVersion() >= 10013) {

                    // only log the first cent event once
                    AppSettings.BooleanPreference userLtvCentsLogged = AppSettings.userLtvCentsLogged;
                    // The flag is set even when analytics is disabled, so this event is never
                    // retried.
                    if (!userLtvCentsLogged.get(properties[47])) {

                        // log event
                        if (!CompositeAnalytics.enabled) {
                            Log.d(CompositeAnalytics.tag, "compositeLogEvent: enabled=false");
                        } else {
                            LogHelper.debug(new StringBuilder("compositeLogEvent: initialized="),
                                    CompositeAnalytics.initialized, CompositeAnalytics.tag);
                            if (CompositeAnalytics.initialized) {
                                FirebaseAnalytics instance = CompositeAnalytics.instance;
                                Bundle bundle = new Bundle();
                                bundle.putString("a_conz_01", "user_ltv_1_cents");
                                instance.logEvent("able_conz_01", bundle);
                            } else {
                                // queued until analytics is initialized
                                CompositeAnalytics.pendingEvents.add(new PendingLtvCentsEvent());
                            }
                        }

                        // set local pref to logged
                        userLtvCentsLogged.set(properties[47], true);
                    }
                }
            }
        }
    }
}
