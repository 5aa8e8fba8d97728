package app.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.l0_2
import app.metrics.UiTask

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    final override fun attachBaseContext(context: Context?) {
        // A null context is passed through unwrapped.
        super.attachBaseContext(context?.let { l0_2.g(it) })
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops every pending post so no queued task runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("MissingSuperCall")
    final override fun onSaveInstanceState(outState: Bundle) {
        // intentionally not calling super
    }

    fun runOnUi(task: Runnable) {
        // The wrapped task goes through postIfAlive, so it is dropped if the activity is already
        // destroyed.
        postIfAlive(UiTask(this, 1, task))
    }

    fun postIfAlive(task: Runnable) {
        // Posting after destroy is skipped because onDestroy has already cleared the handler.
        if (isDestroyed) return
        handler.post(task)
    }

    fun postDelayedIfAlive(task: Runnable, delay: Long) {
        if (isDestroyed) return
        handler.postDelayed(task, delay)
    }

    final override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // intentionally not calling super
    }
}
