package settingsui

import com.mivelor.calculator.R
import com.mivelor.calculator.settings.AboutActivity

/** The update check found a newer version: About shows it with the update button. */
class UpdateAvailableHandler(private val activity: AboutActivity) : (Int) -> Unit {
    override fun invoke(versionCode: Int) {
        activity.viewModel.subtitle.value = activity.getString(R.string.about_update_available, versionCode)
        activity.viewModel.actionVisible.value = true
    }
}

/** No update (or the check failed): About hides the update button and its line. */
class UpdateUnavailableHandler(private val activity: AboutActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.subtitle.value = activity.getString(R.string.about_up_to_date)
        activity.viewModel.actionVisible.value = false
    }
}
