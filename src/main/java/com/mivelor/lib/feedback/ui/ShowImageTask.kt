/*
 * Marks the position as responded, then sizes the holder's reply attachment view to fit the bitmap
 * and shows it there. A click on the view opens the bitmap through ShowBitmapAction.
 */
package com.mivelor.lib.feedback.ui

import android.graphics.Bitmap
import app.ui2.setOnClickAction

internal class ShowImageTask(
    val activity: ConversationActivity,
    val position: Int,
    val holder: ConversationActivity.FeedbackViewHolder,
    val bitmap: Bitmap
) : () -> Unit {

    override fun invoke() {
        ConversationActivity.markImageResponded(
            activity, position
        )
        holder.replyAttachment.apply {
            holder.fitImageView(
                bitmap, this
            )
            // Removes any tint so the bitmap is shown unaltered.
            clearColorFilter()
            setImageBitmap(bitmap)
            setOnClickAction(ShowBitmapAction(activity, bitmap))
        }
    }

}
