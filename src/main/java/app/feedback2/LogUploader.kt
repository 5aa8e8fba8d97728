/*
 * Uploads a file to the configured storage bucket and reports the outcome through a String?
 * callback. The object path is the storage path, then the current yyyyMM month, then the user ID
 * (or "unknown"), then the file name. An exception while setting up the upload sends null via
 * notifyFailure; once the upload starts, the cancel, failure and completion listeners report
 * instead.
 */
package app.feedback2

import android.net.Uri
import prefs.LibraryPreferences
import app.util2.CalcUtils
import com.google.firebase.storage.StorageMetadata
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogUploader(val file: File, val callback: (String?) -> Unit) : Function0<Unit> {

    companion object {

        @JvmStatic
        fun notifyFailure(callback: (String?) -> Unit) = CalcUtils.launchTask(NullCallback(callback))

    }

    override operator fun invoke() {
        val file = file
        val callback = callback
        try {
            val storage = AppState.instance.config.app.storage

            val userId = LibraryPreferences.getString("lib_feedback_user_id", "")
            val id = if (userId.isEmpty()) "unknown" else userId
            val day = SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(Date())
            val path = "${storage.path}/$day/$id/${file.name}"

            val bucketUri = storage.bucket
            val ref = CalcUtils.getStorageReference(bucketUri).reference.child(path)
            val uri = Uri.fromFile(file)
            val metadata = StorageMetadata.Builder().setContentType("image/webp").build()
            // start the upload
            val task = ref.putFile(uri, metadata)
            task.addOnCanceledListener(CanceledCallbackListener(callback))
            task.addOnFailureListener(FailedCallbackListener(callback))
            task.addOnCompleteListener(TaskCompleteHandler(ref, callback))

        } catch (t: Throwable) {
            notifyFailure(callback)
        }
    }

}
