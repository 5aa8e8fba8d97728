package app.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

object ViewUtils {

    fun runOnceAfterLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before the action runs, so the action fires on the first layout pass
                // only.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.invoke()
            }
        })
    }

    fun setThrottledClickListener(view: View, listener: View.OnClickListener?) {
        val lastClickTime = Ref.LongRef()
        view.setOnClickListener(SingleClickListener(lastClickTime, listener, view))
    }

    /**
     * Width minus horizontal padding. This can be zero or negative before layout.
     */
    val View.contentWidth
        get() = width - paddingStart - paddingEnd

}
