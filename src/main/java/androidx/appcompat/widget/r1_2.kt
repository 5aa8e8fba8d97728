package androidx.appcompat.widget

import android.animation.LayoutTransition
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HistoryListBindingBase
import app.ui.SwitchClickListener
import app.ui.listeners.ActivityTextAppender
import app.ui.listeners.ActivityTextSink
import app.ui.listeners.HistoryAdapter
import app.ui.listeners.MainActivityTransitionListener
import app.ui.listeners.ShowDialogClickListener
import com.mivelor.calculator.R
import com.mivelor.calculator.main.MainActivity

/**
 * R8 lambda group of the app, callers use its obfuscated name: kind 2 builds MainActivity's
 * history panel once the screen is up (list, its records, clear and back buttons, and the layout
 * transition that shows and hides it).
 */
class r1_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val activity = target as MainActivity
        val panel: HistoryListBindingBase =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.history, activity.binding.resultContainer, false)
        panel.lifecycleOwner = activity
        panel.setViewModel(activity.mainViewModel)
        val adapter = HistoryAdapter(ActivityTextAppender(activity), ActivityTextSink(activity))
        panel.historyList.layoutManager = LinearLayoutManager(activity)
        panel.historyList.adapter = adapter
        activity.mainViewModel.historyRecords.observe(activity) { adapter.submitList(it) }
        panel.toolbarButton.setOnClickListener(ShowDialogClickListener(activity))
        panel.historyBackButton.setOnClickListener(SwitchClickListener(2, activity))
        activity.layoutTransition = LayoutTransition().apply {
            addTransitionListener(MainActivityTransitionListener(activity))
        }
        activity.historyPanelBinding = panel
    }
}
