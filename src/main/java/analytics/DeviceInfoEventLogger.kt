/*
 * Logs one "able_device" analytics event when invoked. Its bundle holds the manufacturer, Android
 * version, screen ratio, theme mode, font scale and screen zoom as strings from CompositeAnalytics
 * helpers, plus a device type.
 */
package analytics

import android.os.Bundle
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

class DeviceInfoEventLogger : () -> Unit {
    override fun invoke() {
        CompositeAnalytics.instance.logEvent(
            "able_device",
            Bundle().apply {
                putString("a_device_manufacturer", CompositeAnalytics.manufacturerName())
                putString("a_android_version", CompositeAnalytics.androidVersionName())
                putString("a_device_ratio", CompositeAnalytics.screenRatioName())
                putString("a_theme_mode", CompositeAnalytics.uiModeName())
                putString("a_font_scale", CompositeAnalytics.fontScaleName())
                putString("a_screen_zoom", CompositeAnalytics.screenZoomName())
                // The device type comes from the isTablet boolean resource: "tablet" when it is
                // true, "mobile" otherwise.
                putString(
                    "a_device_type",
                    if (CalculatorApplication.applicationContext.resources.getBoolean(R.bool.isTablet)) "tablet" else "mobile"
                )
            }
        )
    }
}
