/*
 * Click handler for About's privacy-policy link. Each click starts PrivacyPolicyActivity with an
 * explicit intent from the held activity.
 */
package settingsui

import android.content.Intent
import android.view.View
import com.mivelor.calculator.settings.AboutActivity
import com.mivelor.calculator.settings.PrivacyPolicyActivity

/** About's privacy-policy link: opens the policy page. */
class PrivacyPolicyClickListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
    }
}
