/*
 * Describes one launch-for-result exchange. createIntent builds the request, getSynchronousResult
 * may answer without launching, and parseResult turns the returned code and data into the output.
 */
package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(activity: ComponentActivity, input: I): Intent

    open fun getSynchronousResult(activity: ComponentActivity, input: I): Result<O>? {
        // Null means there is no immediate answer and the intent must be launched.
        return null
    }

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    class Result<T>(val value: T)
}
