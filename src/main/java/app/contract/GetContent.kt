package app.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class GetContent : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: ComponentActivity, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .apply {
                // The input string becomes the MIME type filter, so the picker offers only
                // matching content.
                type = input
            }
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: String
    ): Result<Uri?>? = null

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        // A cancelled or failed pick yields null, as does a successful result without data.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
