/*
 * Requests a set of runtime permissions and reports whether each was granted. It answers at once
 * when nothing needs asking.
 */
package app.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): Result<Map<String, Boolean>>? {
        // An empty request answers with an empty map and launches nothing.
        if (input.isEmpty()) return Result(emptyMap<String, Boolean>())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            // Every permission is already held, so each maps to true without showing any prompt.
            val associatedWithValue = input.associateWith { true }
            return Result(associatedWithValue)
        }
        // If any permission is missing, null makes the caller launch the request for the whole
        // array, not just for the missing ones.
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled result or a missing intent yields an empty map rather than a map of false
        // values.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        // Names and grant codes are paired by position. zip stops at the shorter array, and toMap
        // keeps the last entry for a repeated name. For example, [CAMERA, RECORD_AUDIO] with [0,
        // -1] gives {CAMERA=true, RECORD_AUDIO=false}, since PERMISSION_GRANTED is 0.
        return permissions.filterNotNull()
            .zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
