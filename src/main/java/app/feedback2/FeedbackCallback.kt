/*
 * Task that hands one stored Feedback to a callback.
 */
package app.feedback2

import com.mivelor.lib.feedback.data.Feedback

class FeedbackCallback(val callback: (Feedback) -> Unit, val feedback: Feedback) : Function0<Unit> {

    override operator fun invoke() {
        callback(feedback)
    }

}
