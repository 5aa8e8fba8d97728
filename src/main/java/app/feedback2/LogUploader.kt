package app.feedback2

import android.net.Uri
import app.prefs.Analytics
import app.util2.CalcUtils
import la.g_2
import la.w_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uploads the file to storage path/yyyyMM/user id/file name; a failure before listeners are
 * attached reaches the callback as null.
 */
class LogUploader(val file: File, val callback: (String?) -> Unit) : Function0<Unit> {

    companion object {

        fun notifyFailure(callback: (String?) -> Unit) = CalcUtils.launchTask(NullCallback(callback))

    }

    override operator fun invoke() {
        val file = file
        val callback = callback
        try {
            val storage = FeedbackManager.instance.getConfig().cloud.storage

            val userId = Analytics.getString("lib_feedback_user_id", "")
            // An empty stored user id becomes "unknown", so the path never has an empty segment.
            val id = if (userId.isEmpty()) "unknown" else userId
            // Locale.ENGLISH keeps the month folder in ASCII digits whatever the device locale.
            val day = SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(Date())
            val path = "${storage.path}/$day/$id/${file.name}"

            val bucketUri = storage.bucket
            val ref = CalcUtils.getStorageReference(bucketUri).b().c(path)
            val uri = Uri.fromFile(file)
            val builder = g_2.a_2()
            builder.a.a = g_2.b_2.b("image/webp")
            val metadata = g_2(builder.a, false)
            h5.l_2.a("uri cannot be null", uri != null)
            val task = w_2(ref, metadata, uri)
            // start the upload
            if (task.D(2)) {
                task.H()
            }
            task.e.a(null, UploadCanceledListener(callback))
            task.c.a(null, UploadFailureListener(callback))
            task.d.a(null, UploadSuccessListener(ref, callback))

        } catch (t: Throwable) {
            // Any exception while building or starting the upload is reported as null.
            notifyFailure(callback)
        }
    }

}
