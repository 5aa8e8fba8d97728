package app.sync

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted when a bottom sheet starts (kind 4): shows the whole sheet at once, its peek height the
 * height of its content.
 */
class SwitchRunnable(
    private val behavior: BottomSheetBehavior<*>,
    private val kind: Int,
    private val view: View
) : Runnable {
    override fun run() {
        behavior.peekHeight = view.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
