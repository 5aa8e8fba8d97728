package app.feedback

import app.bus.EventHub
import app.events.ViewFinder
import com.mivelor.lib.feedback.ui.ConversationActivity

class CloseAction2(
    private val activity: ConversationActivity,
) : () -> Unit {

    override fun invoke() {
        // The event is posted before finish() is called on the activity.
        EventHub.getDefault().post(ViewFinder())
        activity.finish()
    }
}
