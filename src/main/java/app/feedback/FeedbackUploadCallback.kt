package app.feedback

import app.feedback2.FeedbackRepository.LocalStore
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.ui.ConversationActivity
import conversation.SyncCallback

/**
 * Upload result of a newly attached image: the row is stored first (it was only shown), then
 * handled as a retry's result.
 */
class FeedbackUploadCallback(private val feedback: Feedback, private val activity: ConversationActivity) : (String?) -> Unit {

    override fun invoke(url: String?) {
        if (feedback.localId == 0L) {
            LocalStore.insert2(feedback)
        }
        SyncCallback(feedback, activity)(url)
    }
}
