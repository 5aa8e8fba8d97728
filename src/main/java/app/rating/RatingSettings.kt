/*
 * Holds the rating dialog configuration and the preference checks that decide when the dialog is
 * due. Building an instance stores the install time only when none is saved yet, so the first
 * install time is kept. isTimeToShowRatingDialog compares elapsed days with config, so config,
 * which is lateinit, must be assigned before that call. The companion holds the global listener
 * read by InAppReviewSession and CancelRating.
 */
package app.rating

import prefs.LibraryPreferences as Analytics
import app.ui2.ThemeVariant
import java.io.Serializable

class RatingSettings {

    lateinit var config: RatingConfig

    init {
        val ts = Analytics.getLong(KEY_INSTALL)
        // A stored 0 means no install time is recorded yet.
        if (ts == 0L) {
            Analytics.preferences.edit().putLong(KEY_INSTALL, System.currentTimeMillis()).apply()
        }
    }

    fun isInAppReviewCandidate(): Boolean = Analytics.preferences.getBoolean("lib_rating_is_candidate", false)

    /**
     * Due when neither never-ask nor completed is set, fewer than config.maximal dialogs were shown,
     * config.start days have passed since install and config.interval days since the last showing.
     */
    fun isTimeToShowRatingDialog(): Boolean {
        val prefs = Analytics.preferences
        if (prefs.getBoolean("lib_rating_never_ask", false) || prefs.getBoolean("lib_rating_completed", false)) return false
        if (prefs.getInt("lib_rating_shown_count", 0) >= config.maximal) return false
        // Milliseconds in a day, e.g. config.start of 3 needs 259,200,000 ms since install.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // Both checks must hold, and because day is a Long the Int day counts multiply without Int
        // overflow.
        return now - Analytics.getLong(KEY_INSTALL) >= config.start * day &&
            now - Analytics.getLong("lib_rating_previous_time") >= config.interval * day
    }

    /**
     * Once set, isTimeToShowRatingDialog returns false on every later call.
     */
    fun markCompleted() = Analytics.preferences.edit().putBoolean("lib_rating_completed", true).apply()

    /**
     * equals and hashCode cover all seven fields, including the mutable theme, so changing theme
     * changes both results.
     */
    class RatingConfig(
        val interval: Int,
        val start: Int,
        val maximal: Int,
        var theme: ThemeVariant,
        val message: String?,
        val btTextRes: Int,
        val btTextColor: Int
    ) : Serializable {
        override fun toString(): String {
            return "Config(interval=$interval, start=$start, maximal=$maximal, theme=$theme, message=$message, btTextRes=$btTextRes, btTextColor=$btTextColor)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RatingConfig) return false
            if (interval != other.interval) return false
            if (start != other.start) return false
            if (maximal != other.maximal) return false
            if (theme != other.theme) return false
            if (message != other.message) return false
            if (btTextRes != other.btTextRes) return false
            if (btTextColor != other.btTextColor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = interval.hashCode()
            result = 31 * result + start.hashCode()
            result = 31 * result + maximal.hashCode()
            result = 31 * result + theme.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + btTextRes.hashCode()
            result = 31 * result + btTextColor.hashCode()
            return result
        }
    }

    companion object {
        private const val KEY_INSTALL = "lib_rating_install_time"

        /**
         * InAppReviewSession copies this value when it is created, while CancelRating reads it at
         * call time.
         */
        var listener: RatingCallback? = null
    }
}
