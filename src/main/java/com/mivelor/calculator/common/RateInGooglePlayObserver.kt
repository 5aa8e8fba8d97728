/*
 * Decides whether a trip out of the app to the store page counts as a completed rating, judging by
 * how long the activity was away before it resumed. It removes itself on the first resume, so each
 * registration judges one visit only.
 */
package com.mivelor.calculator.common

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class RateInGooglePlayObserver(
    private val lifecycleOwner: Lifecycle,
    private val startTimeMillis: Long
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Removed before the check so a later resume of the same activity is not judged again.
        lifecycleOwner.removeObserver(this)

        // Example: start at 10000 and resume at 16000 gives 6000 ms, which marks the rating
        // completed; 4999 ms only logs a short duration.
        val endTimeMillis = System.currentTimeMillis()
        // A long stay in Google Play counts as a completed rating
        if (endTimeMillis - startTimeMillis >= 5000L) {
            Log.d(RatingUtils.TAG, "rateInGooglePlay: long duration")
            RatingUtils.rater.markCompleted()
        } else {
            Log.d(RatingUtils.TAG, "rateInGooglePlay: short duration")
        }
    }
}
