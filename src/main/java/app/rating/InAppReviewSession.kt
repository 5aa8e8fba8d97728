/*
 * Copies RatingSettings.listener when created, so replacing the global listener later does not
 * affect an existing session.
 */
package app.rating

class InAppReviewSession {

    @JvmField
    val listener = RatingSettings.listener

    abstract class ActivityTracker() {
        var pending = false
        @JvmField
        var activityName: String? = null

        abstract fun getActivityName(): String?
    }
}
