/*
 * Acts as a function of Int that posts each progress value as a FeedbackSyncedEvent on the default
 * EventBus.
 */
package app.feedback2

import android.content.Context
import event.FeedbackSyncedEvent
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.l0_2

internal class ProgressHandler(private val context: Context) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        EventBus.getDefault().post(FeedbackSyncedEvent(progress))
        try {
            // The post happens first and for every value, including zero or negative ones; only
            // positive values reach the call below.
            if (progress > 0) {
                l0_2.s(context)
            }
        } catch (_: Exception) {
            // ignored
        }
    }
}
