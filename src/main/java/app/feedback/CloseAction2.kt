/*
 * Posts a ViewFinder event on the default EventBus, then finishes the conversation activity.
 */
package app.feedback

import app.events.ViewFinder
import com.mivelor.lib.feedback.ui.ConversationActivity
import org.greenrobot.eventbus.EventBus

class CloseAction2(
    private val activity: ConversationActivity,
) : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(ViewFinder())
        activity.finish()
    }
}
