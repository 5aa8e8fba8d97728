/*
 * Shows the header divider only once the list has left its top. On every scroll, a fully visible
 * item 0 hides the divider, and anything else shows it.
 */
package app.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.gone
import app.ui2.show
import com.mivelor.lib.feedback.ui.ConversationActivity

class ScrollHeaderListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: ConversationActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dxParam: Int, dyParam: Int) {
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // NO_POSITION (-1), returned when no item is fully visible, counts as scrolled and shows
        // the divider.
        if (firstVisiblePosition == 0) {
            activity.binding.conversationHeaderDivider.gone()
        } else {
            activity.binding.conversationHeaderDivider.show()
        }
    }
}
