package conversation

import app.feedback2.AppState
import app.feedback2.FeedbackRepository.LocalStore
import app.util2.CalcUtils
import com.google.gson.Gson
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.ui.ConversationActivity

/**
 * Upload result of an attached image (main thread): null leaves the row for a retry; a URL
 * becomes the message's content and is sent (a failed send is resent by the next sync).
 */
class SyncCallback(private val feedback: Feedback, private val activity: ConversationActivity) : (String?) -> Unit {

    override fun invoke(url: String?) {
        if (url == null) {
            feedback.sync = false
            LocalStore.update(feedback)
            activity.messageAdapter.updateFeedback(feedback)
            return
        }
        CalcUtils.launchTaskWithContext {
            val response = AppState.instance.remote.submit(mapOf("content" to url, "timestamp" to feedback.timestamp))
            val parsed = if (response.status == 1) runCatching { Gson().fromJson(response.body, Feedback::class.java) }.getOrNull() else null
            CalcUtils.launchTask {
                feedback.content = url
                if (parsed != null) {
                    feedback.id = parsed.id
                    feedback.date = parsed.date
                }
                feedback.sync = parsed != null
                LocalStore.update(feedback)
                activity.messageAdapter.updateFeedback(feedback)
            }
        }
    }
}
