package tasks

import app.activity.BaseActivity
import com.mivelor.calculator.common.RatingUtils
import com.mivelor.calculator.common.ShowRatingAction
import com.mivelor.calculator.main.MainActivity

/**
 * A step posted on an activity, by kind (R8 merged them). Kind 3 runs 300 ms after MainActivity's
 * create: this open counts as one without a crash, then the rating flow decides whether to ask.
 */
class ActivityTask(private val kind: Int, private val activity: BaseActivity) : Runnable {
    override fun run() {
        if (kind == 3) {
            RatingUtils.recordOpenCount(false)
            ShowRatingAction(activity as MainActivity).invoke()
        }
    }
}
