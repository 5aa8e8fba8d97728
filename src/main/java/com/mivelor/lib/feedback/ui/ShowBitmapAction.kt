/*
 * Click action that asks the activity to show the given bitmap as an attachment.
 */
package com.mivelor.lib.feedback.ui

import android.graphics.Bitmap

internal class ShowBitmapAction(
    val activity: ConversationActivity,
    val bitmap: Bitmap
) : () -> Unit {

    override fun invoke() {
        activity.showAttachment(bitmap)
    }

}
