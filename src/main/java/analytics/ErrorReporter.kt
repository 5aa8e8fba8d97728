/*
 * Holds the Firebase Realtime Database reference and the path used for error reports, with a
 * separate path for the staging build type. ErrorWriter writes each message under a child of
 * errorsRef.
 */
package analytics

import com.google.firebase.database.DatabaseReference
import com.mivelor.calculator.BuildConfig
import java.util.ArrayList

object ErrorReporter {

    @Volatile
    var initialized = false

    val tag = this::class.simpleName

    val errorsPath = if (BuildConfig.BUILD_TYPE == "staging")
        "errors/android_dev_10109"
    else
        "errors/android_10109"

    lateinit var errorsRef: DatabaseReference

    object ErrorWriter {

        fun writeError(message: String, path: String) {
            // push() adds a uniquely keyed child, so messages accumulate; errorsRef must be
            // assigned before this runs.
            errorsRef.child(path).push().setValue(message)
        }
    }

    val pendingErrors = ArrayList<() -> Unit>()
}
