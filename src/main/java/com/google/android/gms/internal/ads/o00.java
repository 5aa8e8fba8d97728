package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers one SharedPreferences change listener per preferences name and keeps it in map a under
 * that name, so a repeated call for the same name does nothing. The name __default__ selects the
 * application's default preferences instead of a private file with that name.
 */
public final class o00 {
    public final Context c;
    public final HashMap a = new HashMap();
    public final t1.Observer d;
    public final ArrayList b = new ArrayList();

    public o00(Context context, t1.Observer observer) {
        this.c = context;
        this.d = observer;
    }

    public final synchronized void a(String name) {
        if (!this.a.containsKey(name)) {
            SharedPreferences sharedPreferences;
            if (name != null && name.equals("__default__")) {
                Context context = this.c;
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                Context context = this.c;
                sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            n00 listener = new n00(this, name);
            // SharedPreferences holds its listeners only weakly, so this map entry is what keeps
            // the listener alive.
            this.a.put(name, listener);
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }
}
