// Stand-in for the Google Mobile Ads SDK's preferences listener (play-services-ads, obfuscated, not
// served) that o00.java registers per file: the stand-in ads SDK keeps no flags, so a change is ignored.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public final class n00 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public n00(o00 owner, String name) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
