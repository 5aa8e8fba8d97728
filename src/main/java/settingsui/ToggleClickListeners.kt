package settingsui

import android.view.View
import analytics.AppSettings

/** The haptic row of Settings: turns vibration on keypress on or off. */
class ThemeOnClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppSettings.hapticOn = !AppSettings.hapticOn
    }
}

/** The sound row of Settings: turns sound on keypress on or off. */
class LanguageClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppSettings.soundOn = !AppSettings.soundOn
    }
}
