/*
 * Returns the class name of the top activity in the first running task, or null when there is no
 * task or the lookup throws.
 */
package app.rating

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

class TopActivityTracker(
    private val activity: Activity,
    val session: InAppReviewSession
) : InAppReviewSession.ActivityTracker() {

    override fun getActivityName(): String? {
        return try {
            (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(10).getOrNull(0)?.topActivity?.className
        } catch (e: Exception) {
            null
        }
    }
}
