package app.base

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.util2.CalcUtils

object BaseActivity {

    /** Shows a short toast on the main thread; callable from any thread. */
    fun showToast(context: Context, @StringRes message: Int) {
        CalcUtils.launchTask { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
