/*
 * Deferred callback that passes its stored result view and record to activity.showResult when
 * invoked.
 */
package app.ui.listeners

import com.mivelor.calculator.main.MainActivity
import com.mivelor.calculator.main.ResultView

class ShowResultAction(
    private val activity: MainActivity,
    private val resultView: ResultView,
    private val result: ResultRecord
) : () -> Unit {

    override fun invoke() {
        activity.showResult(resultView, result)
    }

}
