/*
 * Wraps the main activity in a no-argument action that starts RatingUtils.showRatingFlow when
 * invoked.
 */
package com.mivelor.calculator.common

import androidx.activity.ComponentActivity
import com.mivelor.calculator.main.MainActivity

internal class ShowRatingAction(activity: MainActivity) : () -> Unit {

    private val activity: ComponentActivity = activity

    override fun invoke() {
        RatingUtils.showRatingFlow(activity)
    }
}
