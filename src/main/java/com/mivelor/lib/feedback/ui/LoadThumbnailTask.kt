/*
 * Performs the same blocking Glide load as LoadAndSaveTask. The follow-up it hands to
 * CalcUtils.launchTask is a ShowImageTask, which shows the bitmap and does not carry the Feedback
 * on.
 */
package com.mivelor.lib.feedback.ui

import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.s_2
import com.mivelor.lib.feedback.data.Feedback
import app.util2.CalcUtils

internal class LoadThumbnailTask(
    val holder: ConversationActivity.FeedbackViewHolder,
    val feedback: Feedback,
    val activity: ConversationActivity,
    val position: Int
) : () -> Unit {

    override fun invoke() {
        // get() throws if the load fails or the thread is interrupted, and the catch takes every
        // Throwable, so nothing escapes invoke.
        try {
            // Blocks until the image has been loaded
            val bitmap = Glide.with(holder.context)
                .asBitmap()
                .load(feedback.content)
                .submit()
                .get()
            if (bitmap != null && holder.loadingRemote)
                CalcUtils.launchTask(
                    ShowImageTask(
                        activity = activity,
                        position = position,
                        holder = holder,
                        bitmap = bitmap,
                    )
                )
        } catch (e: Throwable) {
            s_2.t(e)
        }
    }

}
