/*
 * Finishes an image load by marking the position as responded on the activity, then binding the
 * bitmap as the holder's attachment, with null as the third argument.
 */
package com.mivelor.lib.feedback.ui

import android.graphics.Bitmap
import com.mivelor.lib.feedback.data.Feedback

internal class SaveFeedbackTask(
    val activity: ConversationActivity,
    val position: Int,
    val holder: ConversationActivity.FeedbackViewHolder,
    val feedback: Feedback,
    val bitmap: Bitmap
) : () -> Unit {
    override fun invoke() {
        ConversationActivity.markImageResponded(
            self = activity, position = position
        )
        holder.bindAttachment(
            feedback,
            bitmap,
            null
        )
    }
}
