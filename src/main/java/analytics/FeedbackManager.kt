/*
 * Opens the feedback conversation screen with the current theme and keeps the view model's
 * isLoading flag in step with feedback events received on the main thread. feedback is lateinit
 * and must be assigned before openFeedback runs while feedbackVisible is true, or before a sync
 * event arrives.
 */
package analytics

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.lib.feedback.ui.ConversationActivity
import event.ConversationOpenedEvent
import event.FeedbackSyncedEvent
import app.feedback2.AppState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.CalculatorViewModel

object FeedbackManager {
    val tag = FeedbackManager::class.simpleName

    val viewModel: CalculatorViewModel

    /**
     * Runs on the first access to FeedbackManager, so CalculatorApplication.viewModel must be
     * available by then.
     */
    init {
        viewModel = CalculatorApplication.viewModel
    }

    val launcher = FeedbackLauncher

    object FeedbackLauncher {

        fun openFeedback(activity: ComponentActivity) {
            if (feedbackVisible) {
                val currentFeedback = feedback
                val theme = NightModeHolder.getThemeVariant()
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores repeated opens within 500 ms
                if (Math.abs(currentTimeMillis - currentFeedback.lastUpdated) >= 500L) {
                    // The timestamp is stored before the screen is launched. With a previous open
                    // at 1000, a tap at 1300 is dropped, while a tap at 1500 opens because the
                    // difference reaches 500.
                    currentFeedback.lastUpdated = currentTimeMillis
                    val intent = Intent(activity, ConversationActivity::class.java)
                    intent.putExtra("extra_arg_theme", theme)
                    activity.startActivity(intent)
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onConversationOpened(event: ConversationOpenedEvent) {
            viewModel.isLoading.value = false
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFeedbackSynced(event: FeedbackSyncedEvent) {
            Log.d(tag, "onFeedbackSynced: count=${event.count}")
            // Loading stays on only while count > 0 and feedback is not ready; a count of zero
            // always clears it.
            viewModel.isLoading.value = if(event.count > 0) !feedback.ready else false
        }

    }

    val pendingEvents = ArrayList<() -> Unit>()

    @Volatile
    var feedbackVisible: Boolean = false
    lateinit var feedback: AppState
}
