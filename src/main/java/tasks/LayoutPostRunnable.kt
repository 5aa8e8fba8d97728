package tasks

import android.view.View
import android.widget.LinearLayout
import analytics.AppSettings
import com.mivelor.calculator.settings.DecimalPlacesActivity

/**
 * A step posted after a layout pass, by kind (R8 merged them). Kind 3: the decimal-places list
 * scrolls so the chosen row is in view.
 */
class LayoutPostRunnable(
    private val layout: LinearLayout,
    private val kind: Int,
    private val activity: DecimalPlacesActivity
) : Runnable {
    override fun run() {
        if (kind == 3) {
            val row = layout.getChildAt(AppSettings.decimalPlaces) ?: return
            (layout.parent as View).scrollTo(0, row.top)
        }
    }
}
