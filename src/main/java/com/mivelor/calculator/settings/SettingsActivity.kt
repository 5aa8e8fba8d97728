/*
 * A settings screen that uses the application view model as its binding presenter and attaches
 * listeners to two text rows and three item rows, the item rows throttled through ViewUtils. The
 * binding is assigned in createContent, so the base activity must build the content before
 * onCreate touches it. Analytics records a recreate event when saved state is restored and a page
 * view on a fresh start.
 */
package com.mivelor.calculator.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.activity.ToolbarActivity
import com.mivelor.calculator.CalculatorApplication
import analytics.ActionClickListener
import analytics.CompositeAnalytics
import app.binding.ResultBinding
import app.ui.ViewUtils
import app.ui.listeners.NavigationClickListener
import settingsui.LanguageClickListener
import settingsui.ThemeOnClickListener
import app.ui.SwitchClickListener

class SettingsActivity : ToolbarActivity() {

    private lateinit var binding: ResultBinding

    private val appSettings = CalculatorApplication.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            secondText.root.setOnClickListener(LanguageClickListener())
            firstText.root.setOnClickListener(ThemeOnClickListener())
            ViewUtils.setThrottledClickListener(secondItem.root, SwitchClickListener(3, this@SettingsActivity))
            ViewUtils.setThrottledClickListener(thirdItem.root, NavigationClickListener(this@SettingsActivity, 1))
            ViewUtils.setThrottledClickListener(firstItem.root, ActionClickListener(3, this@SettingsActivity))
        }

        // A non-null bundle means the activity is being restored, for example after rotation, so
        // it is not counted as a new page view.
        if (savedInstanceState != null) {
            CompositeAnalytics.logActivityRecreate("settings_activity")
        } else {
            CompositeAnalytics.logPageView("settings")
        }
    }

    override fun createContent(parent: LinearLayout): View {
        val binding = ResultBinding.inflate(LayoutInflater.from(this), parent, false)
        binding.lifecycleOwner = this
        binding.setPresenter(appSettings)
        this.binding = binding
        return binding.root
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
