package androidx.emoji2.text

import app.rating.InAppReviewSession

/**
 * R8 lambda group of the app, callers use its obfuscated name. Kind 2 runs a callback; kind 3
 * watches the in-app review on a background thread: while the request is pending it keeps the
 * name of the activity on top in the tracker.
 */
class n_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val tracker = target as InAppReviewSession.ActivityTracker
                while (tracker.pending) {
                    tracker.getActivityName()?.let { tracker.activityName = it }
                    Thread.sleep(200L)
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
