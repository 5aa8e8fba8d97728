package tasks

import app.activity.BaseActivity
import com.mivelor.calculator.common.ShowRatingAction
import com.mivelor.calculator.main.MainActivity

/**
 * Posted 300 ms after the main screen is created (kind 3): runs the rating flow, which decides by
 * itself whether to show the rating dialog.
 */
class ActivityTask(private val kind: Int, private val activity: BaseActivity) : Runnable {
    override fun run() {
        ShowRatingAction(activity as MainActivity).invoke()
    }
}
