/*
 * Exercises the feedback conversation against a FeedbackServer that start launches before each
 * test and stop shuts down after it. Tests submit messages, deliver a reply push through
 * MessagingService, run FeedbackSyncTask and LogUploader directly, and attach an image. They then
 * compare the activity's adapter items, the messages the server holds for the user id saved in
 * LibraryPreferences, and LocalStore's rows. Results arrive off the main thread, so until polls a
 * condition while advancing the main looper, and most assertions come after such a wait.
 */
package com.mivelor.lib.feedback

import android.app.NotificationManager
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.feedback2.AppState
import app.feedback2.FeedbackRepository.LocalStore
import app.feedback2.FeedbackSyncTask
import com.google.firebase.messaging.RemoteMessage
import com.mivelor.calculator.R
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source
import com.mivelor.lib.feedback.service.MessagingService
import com.mivelor.lib.feedback.ui.ConversationActivity
import localserver.FeedbackServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.feedback2.LogUploader
import app.binding.MainMenuBinding
import com.mivelor.calculator.main.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: FeedbackServer
    /**
     * Read on each use, so it reflects whatever id the library has saved by then. The empty string
     * is only the fallback before one exists.
     */
    private val user get() = prefs.LibraryPreferences.getString("lib_feedback_user_id", "")

    @Before
    fun start() {
        // Robolectric does not run manifest content providers by itself, so the startup
        // initializers and Firebase are set up by hand before any screen or service uses them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        server = FeedbackServer.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * At most 100 rounds of a 50 ms looper advance plus a 50 ms sleep, about 10 s. On timeout it
     * returns silently, leaving the assertion that follows to report the failure.
     */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * The conversation opens with the intent that AppState's config provides.
     */
    private fun open() = Robolectric.buildActivity(ConversationActivity::class.java, AppState.instance.config.intent).setup().get()

    /**
     * The text of each adapter item, in display order.
     */
    private fun ConversationActivity.shown() = messageAdapter.items.map { it.content }

    @Test
    fun opensWithTheSeededMessagesThenSendsOne() {
        val activity = open()
        // A first open shows exactly the two default messages before anything is sent.
        assertEquals(listOf(app.getString(R.string.lib_feedback_default_1), app.getString(R.string.lib_feedback_default_2)), activity.shown())

        activity.findViewById<EditText>(R.id.bottom_actionbar_input)!!.setText("It works")
        activity.findViewById<android.view.View>(R.id.bottom_actionbar_read_submit)!!.performClick()
        until { activity.shown().size == 3 }
        assertEquals("It works", activity.shown().last())
        // The server must have received only the typed message, and the newest local row must be
        // marked synced.
        assertEquals(listOf("It works"), server.messages(user).map { it["content"] })
        assertTrue(LocalStore.loadAll().last().sync)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.bottom_actionbar_read_submit)!!.performClick()
        // Half a second lets the rejection toast be posted.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(app.getString(R.string.lib_feedback_toast_cant_submit_empty), ShadowToast.getTextOfLatestToast())
        // Nothing reaches the server, and the list keeps only the two default messages.
        assertTrue(server.messages(user).isEmpty())
        assertEquals(2, activity.shown().size)
    }

    @Test
    fun aReplyPushShowsTheReplyAndNotifies() {
        val activity = open()
        // The reply is queued on the server before the push. The push carries only its type, so
        // the reply text shown must be fetched from the server.
        server.addReply(user, "Thanks!")
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "feedback_reply") }))
        until { activity.shown().contains("Thanks!") }
        assertEquals("Thanks!", activity.shown().last())
        val notifications = org.robolectric.Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is raised for the reply.
        assertEquals(1, notifications.size)
        // tapping it opens the conversation
        assertEquals(ConversationActivity::class.java.name, shadowOf(notifications[0].contentIntent).savedIntent.component!!.className)
    }

    // FeedbackManager takes the app's view model once per process: a sandbox of its own (any other
    // config) makes this test's start the first, as a process's start is on a device
    @Config(instrumentedPackages = ["event"])
    @Test
    fun aReplyWhileAwayBadgesTheMainScreenUntilTheConversationOpens() {
        // Started with the launcher intent, as a normal app start would be.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The settings icon in the title bar serves as the unread badge.
        val badge = (main.binding.titleBar as MainMenuBinding).settingsIcon
        server.addReply(user, "Later")
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "feedback_reply") }))
        until { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
        open()
        // Opening the conversation marks the reply as seen, and the badge hides again.
        until { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun aSyncResendsWhatFailedAndSkipsEmptyContent() {
        // Two unsynced user rows: one with text and an empty local path, and one with empty
        // content pointing at a file that does not exist.
        LocalStore.insert2(Feedback(0, Source.USER, "offline", Date(5L), 5L, false, false, localPath = ""))
        LocalStore.insert2(Feedback(0, Source.USER, "", Date(6L), 6L, false, false, localPath = "/gone.webp"))
        // -1 marks the callback as not yet called, since a real count is never negative.
        var count = -1
        val controller = AppState.instance.controller
        // The task is invoked directly. The server check on the next line relies on the send
        // having finished within this call, while the count arrives later through the callback.
        FeedbackSyncTask(controller, controller.remote) { count = it }()
        assertEquals(listOf("offline"), server.messages(user).map { it["content"] })
        // Only the row with text is sent and marked synced; the empty-content row is skipped and
        // stays unsynced.
        assertEquals(mapOf("offline" to true, "" to false), LocalStore.loadAll().filter { it.source == Source.USER }.associate { it.content to it.sync })
        until { count >= 0 }
        // The callback reports 0.
        assertEquals(0, count)
    }

    // legacy graphics can't decode an image from a content Uri (ImageDecoder gives no decoder)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun anAttachedImageShowsItsThumbnailAndIsSentAsItsUrl() {
        val activity = open()
        val picture = File(app.cacheDir, "picture.png")
        // Writes a 40×30 PNG into the cache directory to serve as the picked file.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<View>(R.id.bottom_actionbar_read_attach)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Returns the file's Uri to the activity as if the picker had succeeded.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val list = activity.binding.conversationFeedbackRecycler
        until { activity.messageAdapter.items.size == 3 }
        until { activity.messageAdapter.items.size == 3 }
        // On failure, the latest toast text is shown as the message to help explain why no third
        // item appeared.
        assertEquals(ShadowToast.getTextOfLatestToast(), 3, activity.messageAdapter.items.size)
        // The RecyclerView is measured and laid out by hand at 1080×2400 so its holders are
        // created and bound before one is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // Position 2 is the third item, the attached image after the two default messages.
        val holder = list.findViewHolderForAdapterPosition(2) as ConversationActivity.FeedbackViewHolder
        assertEquals(View.VISIBLE, holder.userAttachment.visibility)
        until { server.messages(user).isNotEmpty() }
        val url = server.messages(user).single()["content"] as String
        // The sent content is a Firebase Storage download URL under the user feedback folder for
        // Android, not the local file.
        assertTrue(url, url.startsWith("https://firebasestorage.googleapis.com/v0/b/feedback-storage.example/o/user%2Ffeedback%2Fandroid%2F"))
        until { LocalStore.loadAll().last().sync }
        // Once synced, the local row's content is replaced by the same URL.
        assertEquals(url, LocalStore.loadAll().last().content)
    }

    @Test
    fun anUploadThatFailsReportsNoUrl() {
        // "pending" marks that the callback has not run yet, so null can be told apart from no
        // call.
        var result: String? = "pending"
        LogUploader(File(app.cacheDir, "missing.webp")) { result = it }()
        until { result != "pending" }
        // Uploading a file that does not exist reports null instead of a URL.
        assertNull(result)
    }
}
