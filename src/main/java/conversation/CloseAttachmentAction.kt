/*
 * Hides the full-screen attachment's mask, edge and image views, then empties the image view.
 */
package conversation

import app.ui2.gone
import com.mivelor.lib.feedback.ui.ConversationActivity

/**
 * Closes the full-screen attachment.
 */
class CloseAttachmentAction(private val activity: ConversationActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.conversationAttachmentMask.gone()
        activity.binding.conversationAttachmentEdge.gone()
        activity.binding.conversationAttachmentView.gone()
        // Removing the drawable drops the view's reference to the shown image once it is hidden.
        activity.binding.conversationAttachmentView.setImageDrawable(null)
    }
}
