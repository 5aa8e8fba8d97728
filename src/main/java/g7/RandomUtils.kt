package g7

import android.widget.ScrollView

/** The app's own view helper that R8 merged under this name; callers use it as it is. */
object RandomUtils {
    /** Whether the scroll view's content is taller than it, so it can scroll either way. */
    @JvmStatic
    fun canScroll(scrollView: ScrollView): Boolean =
        scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)
}
