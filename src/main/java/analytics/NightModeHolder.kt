package analytics

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

object NightModeHolder {
    val TAG: String? = NightModeHolder::class.simpleName

    object NightModeSetter {
        fun setDefaultNightMode2(isNight: Boolean) {
            val mode = if (isNight) MODE_NIGHT_YES else MODE_NIGHT_NO
            // Applies app-wide through AppCompat; started activities are recreated when the mode
            // actually changes.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
