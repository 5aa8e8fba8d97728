package com.mivelor.calculator.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.activity.ToolbarActivity
import analytics.BackgroundExecutors
import analytics.UpdateCheckTask
import databinding.ActivityAboutBinding
import listeners.SettingsClickListener
import settingsui.HeaderViewModel
import settingsui.PrivacyPolicyClickListener
import settingsui.UpdateAvailableHandler
import settingsui.UpdateUnavailableHandler
import ui.setThrottledClickListener

class AboutActivity : ToolbarActivity() {

    private lateinit var binding: ActivityAboutBinding

    private val viewModel: HeaderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must already be set by createContent here, because reading an unset lateinit
        // throws.
        binding.actionButton.setOnClickListener(SettingsClickListener(this, 2))

        binding.privacyPolicy.setThrottledClickListener(PrivacyPolicyClickListener(this))

        // The update check runs on the background executor and reports to either the available or
        // the unavailable handler.
        UpdateCheckTask(this, UpdateAvailableHandler(this), UpdateUnavailableHandler(this)).also {
            BackgroundExecutors.executor.execute(it)
        }
    }

    override fun createContent(parent: LinearLayout): View {
        // The root is not attached here. The caller adds the returned view to the parent.
        val binding = ActivityAboutBinding.inflate(LayoutInflater.from(this), parent, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        this.binding = binding
        return binding.root
    }

    companion object {
        private val TAG = AboutActivity::class.simpleName
    }
}
