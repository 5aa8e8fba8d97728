package prefs

import android.content.SharedPreferences

/**
 * The libraries' preferences file "<package>_preferences" (feedback user id and token, rating
 * state). Assigned at start-up before first use.
 */
object LibraryPreferences {
    lateinit var preferences: SharedPreferences

    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    /** Sets the flag [key] (rating: is_candidate, never_ask, completed). */
    fun mark(key: String) = preferences.edit().putBoolean(key, true).apply()
}
