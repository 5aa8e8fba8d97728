/*
 * Reads and sets the app-wide AppCompat night mode, mapping it to and from a light or dark theme
 * variant.
 */
package analytics

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import app.ui2.ThemeVariant

object NightModeHolder {
    val TAG: String? = NightModeHolder::class.simpleName

    /**
     * Any mode other than MODE_NIGHT_YES, including follow-system, reports LIGHT.
     */
    fun getThemeVariant(): ThemeVariant =
        if (AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_YES) ThemeVariant.DARK else ThemeVariant.LIGHT

    object NightModeSetter {
        fun setDefaultNightMode2(isNight: Boolean) {
            val mode = if (isNight) MODE_NIGHT_YES else MODE_NIGHT_NO
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
