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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: FeedbackServer
    private val user get() = prefs.LibraryPreferences.getString("lib_feedback_user_id", "")

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        server = FeedbackServer.start()
    }

    @After
    fun stop() = server.stop()

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun open() = Robolectric.buildActivity(ConversationActivity::class.java, AppState.instance.config.intent).setup().get()

    private fun ConversationActivity.shown() = messageAdapter.items.map { it.content }

    @Test
    fun opensWithTheSeededMessagesThenSendsOne() {
        val activity = open()
        assertEquals(listOf(app.getString(R.string.lib_feedback_default_1), app.getString(R.string.lib_feedback_default_2)), activity.shown())

        activity.findViewById<EditText>(R.id.bottom_actionbar_input)!!.setText("It works")
        activity.findViewById<android.view.View>(R.id.bottom_actionbar_read_submit)!!.performClick()
        until { activity.shown().size == 3 }
        assertEquals("It works", activity.shown().last())
        assertEquals(listOf("It works"), server.messages(user).map { it["content"] })
        assertTrue(LocalStore.loadAll().last().sync)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.bottom_actionbar_read_submit)!!.performClick()
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(app.getString(R.string.lib_feedback_toast_cant_submit_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(server.messages(user).isEmpty())
        assertEquals(2, activity.shown().size)
    }

    @Test
    fun aReplyPushShowsTheReplyAndNotifies() {
        val activity = open()
        server.addReply(user, "Thanks!")
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "feedback_reply") }))
        until { activity.shown().contains("Thanks!") }
        assertEquals("Thanks!", activity.shown().last())
        val notifications = org.robolectric.Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
    }

    @Test
    fun aSyncResendsWhatFailedAndSkipsEmptyContent() {
        LocalStore.insert2(Feedback(0, Source.USER, "offline", Date(5L), 5L, false, false, localPath = ""))
        LocalStore.insert2(Feedback(0, Source.USER, "", Date(6L), 6L, false, false, localPath = "/gone.webp"))
        var count = -1
        val controller = AppState.instance.controller
        FeedbackSyncTask(controller, controller.remote) { count = it }()
        assertEquals(listOf("offline"), server.messages(user).map { it["content"] })
        assertEquals(listOf(true, false), LocalStore.loadAll().filter { it.source == Source.USER }.map { it.sync })
        until { count >= 0 }
        assertEquals(0, count)
    }
}
