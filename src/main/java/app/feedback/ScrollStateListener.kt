/*
 * Sets the activity's allImagesLoaded flag the first time the user starts dragging the list. It
 * then unregisters itself, so it acts at most once.
 */
package app.feedback

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.mivelor.lib.feedback.ui.ConversationActivity

class ScrollStateListener(
    private val recyclerView: RecyclerView,
    private val activity: ConversationActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Removal uses the RecyclerView from the constructor; the parameter of the same name
            // shadows it.
            this.recyclerView.removeOnScrollListener(this)
            Log.d(ConversationActivity.TAG, "onScrollStateChanged: newState=$newState")
            activity.allImagesLoaded = true
        }
    }
}
