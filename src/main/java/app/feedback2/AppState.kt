/*
 * Holds feedback state shared through one companion-held instance: config, a ready flag,
 * repository, optional database session, remote client, colors and a last-updated time. The nested
 * data classes group the config: Config bundles the intent, app details, colors and notification
 * elements, and App carries a Storage bucket and path. Every lateinit field must be assigned
 * before it is read, or the read throws.
 */
package app.feedback2

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mivelor.calculator.R
import com.mivelor.lib.feedback.data.DaoSession
import remote.FeedbackRemote

class AppState {
    companion object {
        /**
         * Must be assigned once, before any code reads AppState.instance.
         */
        lateinit var instance: AppState
    }

    lateinit var config: Config

    var ready = false

    lateinit var controller: FeedbackRepository

    var session: DaoSession? = null

    lateinit var remote: FeedbackRemote

    var colors: ColorSet? = null

    var lastUpdated: Long = 0

    data class Config(
        val intent: Intent,
        val app: App,
        val colors: ColorSet,
        val notification: NotificationElements
    ) {
    }

    data class App(
        val id: String,
        val name: String,
        val version: String,
        @param:DrawableRes val icon: Int,
        val storage: Storage
    ) {
    }

    data class Storage(val bucket: String, val path: String) {
    }

    /**
     * Each field defaults to a resource of the app, so callers can override only the ones they
     * need.
     */
    data class NotificationElements(
        @param:StringRes val title: Int = R.string.notification_title,
        @param:StringRes val content: Int = R.string.notification_content,
        @param:DrawableRes val icon: Int = R.drawable.ic_notification
    ) {
    }
}
