package com.mivelor.calculator.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.activity.ToolbarActivity
import com.mivelor.calculator.CalculatorApplication
import core.Analytics
import core.CheckUpdateClickListener
import databinding.ActivitySettingsBinding
import listeners.BillingClickListener
import settingsui.LanguageClickListener
import settingsui.ThemeOnClickListener
import app.ui.SwitchClickListener
import ui.setThrottledClickListener

class SettingsActivity : ToolbarActivity() {

    private lateinit var binding: ActivitySettingsBinding

    private val appSettings = CalculatorApplication.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must already be assigned by createContent, because reading an unset lateinit
        // throws.
        with(binding) {
            secondText.root.setOnClickListener(LanguageClickListener())
            firstText.root.setOnClickListener(ThemeOnClickListener())
            // The navigation rows use the throttled setter, while the language and theme rows use
            // plain click listeners.
            settingItemDecimalPlaces.root.setThrottledClickListener(SwitchClickListener(3, this@SettingsActivity))
            settingItemFeedback.root.setThrottledClickListener(BillingClickListener(this@SettingsActivity, 1))
            settingItemAbout.root.setThrottledClickListener(CheckUpdateClickListener(3, this@SettingsActivity))
        }

        // A saved state means this is a recreation, which is logged separately so page views count
        // only fresh opens.
        if (savedInstanceState != null) {
            Analytics.logActivityRecreate("settings_activity")
        } else {
            Analytics.logPageView("settings")
        }
    }

    override fun createContent(parent: LinearLayout): View {
        val binding = ActivitySettingsBinding.inflate(LayoutInflater.from(this), parent, false)
        binding.lifecycleOwner = this
        binding.presenter = appSettings
        // This is kept for onCreate, which reads it after super.onCreate.
        this.binding = binding
        return binding.root
    }
}
