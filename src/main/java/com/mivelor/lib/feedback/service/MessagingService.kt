package com.mivelor.lib.feedback.service

import androidx.fragment.app.l0_2

import app.util2.CalcUtils

import app.feedback2.AppState
import app.feedback2.FeedbackSyncTask

import analytics.Analytics

import com.google.firebase.messaging.FirebaseMessagingService

import java.util.Locale

import t.b_2

import t9.z_2

import events.FeedbackCountEvent

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: z_2) {
        // Build the data map from the bundle, skipping reserved keys
        if (message.v == null) {
            val map = b_2<String, String>()
            for (key in message.b.keySet()) {
                val value = message.b[key]
                if (value is String) {
                    if (!key.startsWith("google.")
                        && !key.startsWith("gcm.")
                        && key != "from"
                        && key != "message_type"
                        && key != "collapse_key"
                    ) {
                        map[key] = value
                    }
                }
            }
            // Stored on the message, so later reads reuse the filtered map.
            message.v = map
        }
        val type = message.v.getOrDefault("type", null)
        // Only the type "feedback_reply" triggers a sync. A missing type or any other type returns
        // here.
        if (type != "FEEDBACK_REPLY".lowercase(Locale.ROOT)) return
        val controller = AppState.instance.controller
        CalcUtils.launchTaskWithContext(
            FeedbackSyncTask(controller, controller.remote) {
                // The count is posted even when zero. Only a positive count reaches l0_2.s, and
                // any exception from it is dropped.
                xd.b_2.b().e(FeedbackCountEvent(it))
                if (it > 0) {
                    try {
                        l0_2.s(this)
                    } catch (ignored: Exception) {
                    }
                }
            })
    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the stored user property.
        Analytics.setUserProperty("lib_feedback_firebase_token", token)
    }
}
