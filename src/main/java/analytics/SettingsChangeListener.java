package analytics;

import android.content.SharedPreferences;

import internal.Checks;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AppSettingsAll.LivePref livePref;

    public SettingsChangeListener(AppSettingsAll.LivePref livePref) {
        this.livePref = livePref;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppSettingsAll.LivePref livePref = this.livePref;
        Checks.checkParameter("this$0", livePref);
        // Changes to other keys are ignored. The new value is read with the pref's default as
        // fallback and then passed to updateValue.
        if (Checks.areEqual(key, livePref.key)) {
            Checks.checkExpression("key", key);
            livePref.updateValue(livePref.readValue(key, livePref.defaultValue));
        }
    }
}
