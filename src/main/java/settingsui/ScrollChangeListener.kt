package settingsui

import android.view.View
import app.activity.ToolbarActivity

/** Shows the toolbar's separator once the content is scrolled away from the top. */
class ScrollChangeListener(private val activity: ToolbarActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.toolbarBinding.setEnabled(scrollY > 0)
    }
}
