/*
 * Keeps one AppSettings.LivePref in step with SharedPreferences: on each preference change it
 * rereads the stored value, falling back to the pref's default, but only when the changed key
 * equals the pref's own key.
 */
package analytics;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AppSettings.LivePref livePref;

    public SettingsChangeListener(AppSettings.LivePref livePref) {
        this.livePref = livePref;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppSettings.LivePref livePref = this.livePref;
        // areEqual accepts a null key without throwing, so such a change is simply compared like
        // any other key.
        if (Intrinsics.areEqual(key, livePref.getKey())) {
            livePref.updateValue(livePref.readValue(key, livePref.getDefaultValue()));
        }
    }
}
