/*
 * Firebase messaging entry point for feedback. A push whose type is "feedback_reply" starts a
 * FeedbackSyncTask on the shared controller, and its callback posts a FeedbackSyncedEvent on the
 * default EventBus. Each refreshed push token is saved to library preferences.
 */
package com.mivelor.lib.feedback.service

import androidx.fragment.app.l0_2

import app.util2.CalcUtils

import app.feedback2.AppState
import app.feedback2.FeedbackSyncTask

import prefs.LibraryPreferences

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import event.FeedbackSyncedEvent

import org.greenrobot.eventbus.EventBus

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // The data map is built from the bundle, skipping reserved keys
        val type = message.data.getOrDefault("type", null)
        // Both sides are lowercase, so only the exact "feedback_reply" value passes; a missing
        // type yields null and returns early.
        if (type != "FEEDBACK_REPLY".lowercase(Locale.ROOT)) return
        val controller = AppState.instance.controller
        CalcUtils.launchTaskWithContext(
            FeedbackSyncTask(controller, controller.remote) {
                // The event is posted on every callback, even when the value is zero.
                EventBus.getDefault().post(FeedbackSyncedEvent(it))
                // The follow-up call runs only for a positive value, and any exception it throws
                // is swallowed so the sync result is still delivered.
                if (it > 0) {
                    try {
                        l0_2.s(this)
                    } catch (ignored: Exception) {
                    }
                }
            })
    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the stored one.
        LibraryPreferences.putString("lib_feedback_firebase_token", token)
    }
}
