/*
 * Handles main menu selections: choosing a calculator opens a dialog, toggling the theme calls the
 * activity, and settings starts SettingsActivity. Any other item returns false, marking it
 * unhandled. A menu mode change sets AppSettings.mainActivityMenuClicked.
 */
package app.ui.listeners

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.mivelor.calculator.R
import com.mivelor.calculator.main.MainActivity
import com.mivelor.calculator.settings.SettingsActivity
import analytics.AppSettings

class MainMenuItemListener(private val activity: MainActivity) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.choose_calculator -> {
                ChooseCalculatorDialogFragment().show(
                    activity.supportFragmentManager,
                    "CalculatorChooseDialogFragment"
                )
            }

            R.id.toggle_theme -> {
                activity.toggleDarkTheme()
            }

            R.id.settings -> {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }

            else -> return false
        }

        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Set on every mode change, not only the first; it is never reset here.
        AppSettings.mainActivityMenuClicked = true
    }

}
