/*
 * Runs one sync pass between the local feedback table and the server. Without a stored user ID it
 * skips the download. Otherwise it fetches the server's list, inserts messages not already
 * present, marks known ones synced and counts unread SYSTEM messages. In both paths syncPending
 * posts that count to the callback and then uploads every unsynced, non-empty local message.
 */
package app.feedback2

import app.feedback2.FeedbackRepository.LocalStore
import app.feedback2.FeedbackRepository.RemoteHolder
import prefs.LibraryPreferences
import app.util2.CalcUtils
import com.google.gson.Gson
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source

class FeedbackSyncTask(val repository: FeedbackRepository, val holder: RemoteHolder, val callback: (Int) -> Unit) : Function0<Unit> {

    override operator fun invoke() {
        repository.also {
            LocalStore.loadAll().forEach { it.toString() }

            if (LibraryPreferences.getString("lib_feedback_user_id", "").isEmpty()) {
                syncPending(holder, callback, 0)
            } else {
                holder.client.request(0).let { response ->
                    if (response.status == 1) {
                        try {
                            val existing = LocalStore.loadAll()
                            Gson().fromJson<Array<Feedback>>(response.body, Array<Feedback>::class.java).forEach { feedback ->
                                if (!existing.contains(feedback)) {
                                    LocalStore.insert2(feedback)
                                } else {
                                    LocalStore.markSynced(feedback)
                                }
                            }
                        } catch (t: Throwable) {
                        }
                    }
                    var systemNotifications = 0
                    try {
                        LocalStore.loadAll().forEach { feedback ->
                            if (feedback.source == Source.SYSTEM && !feedback.read) {
                                ++systemNotifications
                            }
                        }
                    } catch (t: Throwable) {
                    }
                    syncPending(holder, callback, systemNotifications)
                }
            }
        }
    }

    companion object {

        fun syncPending(holder: RemoteHolder, callback: (Int) -> Unit, systemNotifications: Int) {
            // The count is posted before any upload starts, so the callback gets it even when
            // uploads are slow or fail.
            CalcUtils.launchTask { callback(systemNotifications) }
            LocalStore.loadAll().filter { !it.sync && it.content.isNotEmpty() }.forEach { feedback ->
                holder.client.submit(mapOf("content" to feedback.content, "timestamp" to feedback.timestamp)).let {
                    if (it.status == 1) {
                        try {
                            val parsedFeedback = Gson().fromJson<Feedback?>(it.body, Feedback::class.java)
                            if (parsedFeedback != null) {
                                feedback.id = parsedFeedback.id
                                feedback.date = parsedFeedback.date
                                feedback.sync = true
                                LocalStore.markSynced(feedback)
                            }
                        } catch (t: Throwable) {
                        }
                    }
                }
            }
            LocalStore.loadAll().forEach { it.toString() }
        }

    }

}
