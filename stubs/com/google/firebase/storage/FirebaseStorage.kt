// Stands in for Firebase Storage (com.google.firebase:firebase-storage, not served): files are
// kept in a local folder (the app's cache dir, firebase-storage/<bucket>/<path>) and the download
// URL is computed from the path as Firebase forms it. Called members only.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(val root: File, val bucket: String) {

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        /** The default app's storage, in the bucket its options name (google_storage_bucket). */
        @JvmStatic
        fun getInstance(): FirebaseStorage {
            val app = FirebaseApp.getInstance()
            val bucket = app.options.storageBucket ?: throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
            return getInstance(app, "gs://$bucket")
        }

        @JvmStatic
        fun getInstance(app: FirebaseApp, url: String): FirebaseStorage {
            val bucket = Uri.parse(url).authority ?: throw IllegalArgumentException("The storage Uri could not be parsed.")
            return FirebaseStorage(File(app.applicationContext.cacheDir, "firebase-storage/$bucket"), bucket)
        }
    }
}

class StorageReference(val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String) = StorageReference(storage, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    private val file get() = File(storage.root, path)

    /** Copies the local file (a file: Uri) at once; the task is already complete. */
    fun putFile(uri: Uri, metadata: StorageMetadata): Task<Any?> = try {
        File(uri.path!!).copyTo(file, overwrite = true)
        Tasks.forResult<Any?>(metadata)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Writes the bytes at once; the task is already complete. */
    fun putBytes(bytes: ByteArray): Task<Any?> = try {
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        Tasks.forResult<Any?>(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) {
            Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/${storage.bucket}/o/${Uri.encode(path)}?alt=media"))
        } else {
            Tasks.forException(IllegalStateException("Object does not exist at location."))
        }
}

class StorageMetadata private constructor(val contentType: String?) {
    class Builder {
        private var contentType: String? = null
        fun setContentType(contentType: String?) = apply { this.contentType = contentType }
        fun build() = StorageMetadata(contentType)
    }
}
