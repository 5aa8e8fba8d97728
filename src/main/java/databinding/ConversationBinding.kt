/*
 * Holds the views of the conversation screen, each found once by id when bind wraps a root that
 * has already been inflated. Nothing here inflates, attaches or listens; callers read the fields
 * and act on the views.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivelor.calculator.R

/**
 * View binding of R.layout.lib_feedback_activity_conversation.
 */
class ConversationBinding private constructor(val root: View) {
    /**
     * Each lookup searches the whole view tree under root.
     */
    val conversationTitlebar: View = root.findViewById(R.id.conversation_titlebar)
    val conversationTitlebarButton: View = root.findViewById(R.id.conversation_titlebar_button)
    val conversationTitlebarButtonIcon: ImageView = root.findViewById(R.id.conversation_titlebar_button_icon)
    val conversationTitlebarTitle: TextView = root.findViewById(R.id.conversation_titlebar_title)
    val conversationFeedbackRecycler: RecyclerView = root.findViewById(R.id.conversation_feedback_recycler)
    val conversationHeaderDivider: View = root.findViewById(R.id.conversation_header_divider)
    val conversationActionbarHolder: FrameLayout = root.findViewById(R.id.conversation_actionbar_holder)
    /**
     * CloseAttachmentAction hides this mask, the edge and the image view below it.
     */
    val conversationAttachmentMask: View = root.findViewById(R.id.conversation_attachment_mask)
    val conversationAttachmentEdge: View = root.findViewById(R.id.conversation_attachment_edge)
    val conversationAttachmentView: ImageView = root.findViewById(R.id.conversation_attachment_view)
    val conversationEditingMask: View = root.findViewById(R.id.conversation_editing_mask)

    companion object {
        // Does no inflation; root must already contain every id that the fields look up.
        fun bind(root: View) = ConversationBinding(root)
    }
}
