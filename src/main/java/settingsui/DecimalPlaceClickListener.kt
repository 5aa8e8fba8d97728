package settingsui

import android.view.View
import android.widget.LinearLayout
import analytics.AppSettings
import com.mivelor.calculator.settings.DecimalPlacesActivity

/** A row of the decimal-places list: stores its count; the rows' radio buttons follow the setting. */
class DecimalPlaceClickListener(
    private val decimalPlaces: Int,
    private val layout: LinearLayout,
    private val activity: DecimalPlacesActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        AppSettings.decimalPlaces = decimalPlaces
    }
}
