/*
 * Turns a picked image into a feedback attachment. The Uri is decoded, scaled down and written as
 * WebP under filesDir/feedback/attachments, named by the current millisecond. When the save
 * succeeds, a task launched through CalcUtils adds a user Feedback that points at the file to the
 * conversation list, scrolls to it and passes the file to LogUploader.
 */
package app.feedback

import android.graphics.ImageDecoder
import android.net.Uri
import app.base.BaseActivity
import app.feedback2.LogUploader
import app.util.AppUtils
import app.util2.CalcUtils
import com.mivelor.calculator.R
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source
import com.mivelor.lib.feedback.ui.ConversationActivity
import java.io.File
import java.util.Date

class AttachImageAction(
    private val activity: ConversationActivity,
    private val uri: Uri,
) : () -> Unit {

    override fun invoke() {
        // An exception from decoding, scaling or writing lands in onFailure and shows the same
        // toast as a failed save.
        runCatching {
            val source = ImageDecoder.createSource(activity.contentResolver, uri)
            val bitmap = ImageDecoder.decodeBitmap(source)
            val timestamp = System.currentTimeMillis()
            val attachmentsDir = File(activity.filesDir, "feedback/attachments")
            attachmentsDir.takeIf { !it.exists() }?.mkdirs()
            val scaledBitmap = AppUtils.scaleBitmapDown(bitmap)
            val file = File(attachmentsDir, "$timestamp.webp")
            val saveSuccess = AppUtils.saveBitmapAsWebp(scaledBitmap, file)
            // A false save returns early from runCatching, so onFailure does not run and the toast
            // shows only once.
            if (!saveSuccess) {
                BaseActivity.showToast(activity, R.string.lib_feedback_toast_attach_file_failure)
                return@runCatching
            }
            CalcUtils.launchTask {
                val currentTime = System.currentTimeMillis()
                // Built with Source.USER, the launch time both as a Date and in milliseconds, and
                // the saved file's absolute path.
                val feedback = Feedback(
                    0,
                    Source.USER,
                    "",
                    Date(currentTime),
                    currentTime,
                    false,
                    false,
                    0L,
                    file.absolutePath
                )
                activity.messageAdapter.addFeedback(feedback)
                activity.smoothScrollToLast()
                val uploadCallback = FeedbackUploadCallback(feedback, activity)
                CalcUtils.launchTaskWithContext(LogUploader(file, uploadCallback))
            }
        }.onFailure {
            BaseActivity.showToast(activity, R.string.lib_feedback_toast_attach_file_failure)
        }
    }
}
