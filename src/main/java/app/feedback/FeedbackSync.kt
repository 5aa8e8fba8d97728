/*
 * Sends one feedback item's content and timestamp to the remote store and waits for the result.
 * When the status is 1, it reads the returned JSON into a Feedback, copies the id and date onto
 * the local item, sets sync to true and marks it synced in LocalStore.
 */
package app.feedback

import com.google.android.gms.internal.ads.s_2
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.ui.ConversationActivity
import app.feedback2.FeedbackRepository.LocalStore
import com.google.gson.Gson

class FeedbackSync(private val feedback: Feedback, private val activity: ConversationActivity) : () -> Unit {

    override fun invoke() {
        val map = mapOf(
            "content" to feedback.content,
            "timestamp" to feedback.timestamp
        )
        // Submit returns its result directly, so this blocks whatever thread invokes the action.
        val result = activity.feedbackManager.remote.submit(map)
        // 如果保存到远程成功，则更新本地反馈
        if (result.status == 1) {
            try {
                // 从远程获取保存后的反馈
                Gson().fromJson(
                    result.body, Feedback::class.java
                )?.let {
                    // 更新本地反馈
                    feedback.id = it.id
                    feedback.date = it.date
                    feedback.sync = true
                    LocalStore.markSynced(feedback)
                }
            } catch (e: Throwable) {
                s_2.t(e)
            }
        }
    }
}
