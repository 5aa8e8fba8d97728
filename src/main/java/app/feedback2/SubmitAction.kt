/*
 * Sends one user message to the server and records it locally whatever the outcome. The Feedback
 * starts with ID 0 and sync false; only a status-1 reply with a parseable body replaces its ID and
 * date with the server's and sets sync true. It is then inserted and handed to the callback via
 * CalcUtils.launchTask, so an unsent message stays unsynced for FeedbackSyncTask to retry.
 */
package app.feedback2

import app.feedback2.FeedbackRepository.RemoteHolder
import app.util2.CalcUtils
import com.google.gson.Gson
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source
import java.util.Date

class SubmitAction(val content: String, val holder: RemoteHolder, val repository: FeedbackRepository, val callback: (Feedback) -> Unit) :
    Function0<Unit> {

    override operator fun invoke() {
        repository.also {
            // The same timestamp goes to the server and into the local row, which findCache can
            // later match on.
            val timestamp = System.currentTimeMillis()

            holder.client.submit(mapOf("content" to content, "timestamp" to timestamp)).let {
                val submitted = Feedback(
                    id = 0,
                    source = Source.USER,
                    content = content,
                    date = Date(timestamp),
                    timestamp = timestamp,
                    read = false,
                    sync = false,
                    localPath = ""
                )

                if (it.status == 1) {
                    try {
                        Gson().fromJson<Feedback?>(it.body, Feedback::class.java)?.also { parsedFeedback ->
                            submitted.id = parsedFeedback.id
                            submitted.date = parsedFeedback.date
                            submitted.sync = true
                        }
                    } catch (t: Throwable) {
                    }
                }

                FeedbackRepository.LocalStore.insert2(submitted)

                CalcUtils.launchTask(FeedbackCallback(callback, submitted))
            }
        }
    }

}
