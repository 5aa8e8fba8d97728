package app.header

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.R

/**
 * About's header: the version, the privacy-policy link, and the update check's outcome (a line and
 * the update button, shown together).
 */
class HeaderViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val title: String = application.getString(R.string.about_version, BuildConfig.VERSION_NAME)

    @JvmField
    val secondaryText = SpannableStringBuilder(application.getString(R.string.about_privacy_policy)).apply {
        setSpan(UnderlineSpan(), 0, length, 0)
    }

    @JvmField
    val subtitle = MutableLiveData<String>()

    @JvmField
    val actionVisible = MutableLiveData(false)
}
