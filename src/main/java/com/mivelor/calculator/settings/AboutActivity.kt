/*
 * Shows an about page from a header binding tied to HeaderViewModel, wires its action and
 * privacy-policy buttons, and starts an update check on the shared single-thread executor.
 * createContent inflates and stores the binding, and onCreate reads it after super.onCreate, so
 * the base activity must call createContent before then.
 */
package com.mivelor.calculator.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.activity.ToolbarActivity
import analytics.BackgroundExecutors
import analytics.UpdateCheckTask
import app.binding.BaseAppHeaderBinding
import app.header.HeaderViewModel
import app.ui.ViewUtils
import app.ui.listeners.ButtonClickListener
import settingsui.PrivacyPolicyClickListener
import settingsui.UpdateAvailableHandler
import settingsui.UpdateUnavailableHandler

class AboutActivity : ToolbarActivity() {

    private lateinit var binding: BaseAppHeaderBinding

    val viewModel: HeaderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.actionButton.setOnClickListener(ButtonClickListener(this, 2))

        ViewUtils.setThrottledClickListener(binding.secondaryButton, PrivacyPolicyClickListener(this))

        // One check task is queued on each creation, recreations included, and both handlers hold
        // this activity.
        UpdateCheckTask(this, UpdateAvailableHandler(this), UpdateUnavailableHandler(this)).also {
            BackgroundExecutors.singleThreadExecutor.execute(it)
        }
    }

    override fun createContent(parent: LinearLayout): View {
        val binding = BaseAppHeaderBinding.inflate(LayoutInflater.from(this), parent, false)
        binding.lifecycleOwner = this
        binding.setHeaderState(viewModel)
        this.binding = binding
        return binding.root
    }

    companion object {
        @JvmField
        val TAG = AboutActivity::class.simpleName
    }
}
