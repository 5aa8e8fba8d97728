/*
 * Loads the image named by a feedback's content with Glide and blocks until it arrives, so invoke
 * must run off the main thread. If a bitmap comes back and the holder's loadingRemote flag is
 * still set, it hands a SaveFeedbackTask carrying that bitmap to CalcUtils.launchTask.
 */
package com.mivelor.lib.feedback.ui

import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.s_2
import com.mivelor.lib.feedback.data.Feedback
import app.util2.CalcUtils

internal class LoadAndSaveTask(
    val holder: ConversationActivity.FeedbackViewHolder,
    val feedback: Feedback,
    val activity: ConversationActivity,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        try {
            // Blocks until the image has been loaded
            val bitmap = Glide.with(holder.context)
                .asBitmap()
                .load(feedback.content)
                .submit()
                .get()
            // When loadingRemote is false, the loaded bitmap is dropped and no follow-up task is
            // launched.
            if (bitmap != null && holder.loadingRemote)
                CalcUtils.launchTask(
                    SaveFeedbackTask(
                        activity = activity,
                        position = position,
                        holder = holder,
                        feedback = feedback,
                        bitmap = bitmap,
                    )
                )
        } catch (e: Throwable) {
            s_2.t(e)
        }
    }
}
