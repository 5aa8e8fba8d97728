/*
 * Builds eleven radio rows, indexes 0 to 10, bound to the application view model and inflated
 * straight into the scroll view's content layout. Each row gets its index, a plural title, a
 * sample subtitle and a click listener that carries that index. The binding comes from
 * createContent, so it must run before onCreate uses it.
 */
package com.mivelor.calculator.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.activity.ToolbarActivity
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import app.binding.BaseRadioItemBinding
import app.binding.ScrollableLayoutBindingBase
import settingsui.DecimalPlaceClickListener
import settingsui.ScrollChangeListener
import tasks.LayoutPostRunnable

class DecimalPlacesActivity : ToolbarActivity() {

    private lateinit var binding: ScrollableLayoutBindingBase

    private val appSettings = CalculatorApplication.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.contentLayout.run {
            for (i in 0..10) {
                val itemBinding = BaseRadioItemBinding.inflate(
                    LayoutInflater.from(this@DecimalPlacesActivity),
                    this,
                    true
                )
                itemBinding.setOption(appSettings)
                itemBinding.setSelectedIndex(i)
                // The quantity i both selects the plural form and fills the format argument.
                itemBinding.setTitle(resources.getQuantityString(R.plurals.settings_decimal_places, i, i))
                itemBinding.setSubtitle(
                    if (i == 0) "0" else StringBuilder("0.").apply { (1..i).forEach { append((it % 10).toString()) } }.toString())
                itemBinding.root.setOnClickListener(DecimalPlaceClickListener(i, this, this@DecimalPlacesActivity))
                itemBinding.lifecycleOwner = this@DecimalPlacesActivity
            }
            // This is posted only after all rows are added, with the content layout and this
            // activity.
            postIfAlive(LayoutPostRunnable(this, 3, this@DecimalPlacesActivity))
        }

        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
    }

    override fun createContent(parent: LinearLayout): View {
        val binding = ScrollableLayoutBindingBase.inflate(LayoutInflater.from(this), parent, false)
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

}
