/*
 * Groups how the feedback feature reaches the server and the local database. RemoteHolder wraps
 * the shared remote client and starts a SubmitAction for each new message. LocalStore's companion
 * functions map Feedback objects to LocalCache rows through the session's DAO, finding a row by
 * local ID or else by timestamp plus content. Each of them catches any Throwable, so an error
 * yields nothing, null or an empty array instead of throwing.
 */
package app.feedback2

import remote.FeedbackRemote
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.LocalCache
import com.mivelor.lib.feedback.data.LocalCacheDao
import com.mivelor.lib.feedback.data.Source
import app.util2.CalcUtils
import java.util.Collections

class FeedbackRepository {

    val remote = RemoteHolder()

    val local = LocalStore()

    val observer = ReplyObserver()

    /**
     * Listeners told the unread reply count after each sync.
     */
    class ReplyObserver {
        // Listeners are kept in the order they were added, and adding the same one twice keeps
        // both.
        private val listeners = ArrayList<(Int) -> Unit>()

        fun addListener(listener: (Int) -> Unit) {
            listeners.add(listener)
        }
    }

    class RemoteHolder {

        /**
         * Read once, when the holder is built, so the holder keeps this client even if AppState's
         * remote later changes.
         */
        val client: FeedbackRemote = AppState.instance.remote

        /** Sends [content] off the main thread, stores it and hands it to [callback] on the main thread. */
        fun submit(content: String, callback: (Feedback) -> Unit) =
            CalcUtils.launchTaskWithContext(SubmitAction(content, this, AppState.instance.controller, callback))

    }

    class LocalStore {

        companion object {
            /**
             * Throws when no session exists; every caller below runs inside a try, so that case
             * turns into a no-op.
             */
            fun getDao(): LocalCacheDao = AppState.instance.session!!.localCacheDao

            fun insert2(feedback: Feedback) = try {
                val dbObj = LocalCache().also {
                    it.setRemoteId(feedback.id)
                    it.setSource(feedback.source.name)
                    it.setContent(feedback.content)
                    it.setDate(feedback.date)
                    it.setTimestamp(feedback.timestamp)
                    it.setRead(feedback.read)
                    it.setSync(feedback.sync)
                    // A null localPath is stored as an empty string in the spare column.
                    it.setColumn1(feedback.localPath ?: "")
                }
                // The DAO returns the new row's ID, which is written back so later findCache calls
                // can look the row up by ID.
                feedback.localId = getDao().insert(dbObj)
                Unit
            } catch (t: Throwable) {
            }

            fun findCache(feedback: Feedback): LocalCache? = try {
                // Zero means the feedback was never inserted through insert2, so the row is
                // matched on timestamp and content instead; only the first match is used.
                if (feedback.localId != 0L) {
                    getDao().queryBuilder().where(LocalCacheDao.Properties.Id.eq(feedback.localId)).list().getOrNull(0)
                } else {
                    getDao().queryBuilder()
                        .where(LocalCacheDao.Properties.Timestamp.eq(feedback.timestamp))
                        .where(LocalCacheDao.Properties.Content.eq(feedback.content))
                        .list()
                        .getOrNull(0)
                }
            } catch (t: Throwable) {
                null
            }

            fun markSynced(feedback: Feedback) {
                try {
                    findCache(feedback)?.also {
                        // Skips the write when the row is already synced and its date already
                        // equals the server's.
                        if (!it.sync || it.date != feedback.date) {
                            it.setRemoteId(feedback.id)
                            it.setDate(feedback.date)
                            it.setSync(true)
                            getDao().update(it)
                        }
                    }
                } catch (t: Throwable) {
                }
            }

            /** Writes the feedback's current values into its row (found as findCache does). */
            fun update(feedback: Feedback) {
                try {
                    findCache(feedback)?.also {
                        it.setRemoteId(feedback.id)
                        it.setContent(feedback.content)
                        it.setDate(feedback.date)
                        it.setRead(feedback.read)
                        it.setSync(feedback.sync)
                        it.setColumn1(feedback.localPath ?: "")
                        getDao().update(it)
                    }
                } catch (t: Throwable) {
                }
            }

            fun markSystemMessageRead() {
                try {
                    // Marks every SYSTEM row read, with one update per row.
                    getDao().queryBuilder().where(LocalCacheDao.Properties.Source.eq(Source.SYSTEM.name)).list().forEach {
                        it.setRead(true)
                        getDao().update(it)
                    }
                } catch (t: Throwable) {
                }
            }

            fun loadAll(): Array<Feedback> = mutableListOf<Feedback>().apply {
                try {
                    getDao().queryBuilder().list().forEach {
                        this.add(Feedback.from(it))
                    }
                    // Sorted with FeedbackDateComparator; an empty or single-item list needs no
                    // sorting.
                    if (this.size > 1) {
                        Collections.sort(this, FeedbackDateComparator())
                    }
                } catch (t: Throwable) {
                }
            }.toTypedArray()
        }

        var lastContent: String? = null

    }

}
