/*
 * Bottom sheet with an empty title that inflates a CurrencyPanelBindingBase. Each of six footer
 * buttons gets a UnitConverterClickListener keyed by its quantity's name. The two content buttons
 * get an ActionClickListener and a SwitchClickListener, both built with code 1 and this fragment.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.binding.CurrencyPanelBindingBase
import app.listeners.ActionClickListener
import app.measure.Quantities
import app.ui.BaseBottomSheetFragment
import app.ui.SwitchClickListener

class ChooseCalculatorDialogFragment : BaseBottomSheetFragment() {

    /**
     * Assigned only in createContent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var panelBinding: CurrencyPanelBindingBase

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getTitle(): String = ""

    override fun createContent(inflater: LayoutInflater, parent: LinearLayout?): View {
        val inflated = CurrencyPanelBindingBase.inflate(inflater, parent, false)
        panelBinding = inflated

        val buttonsBinding = inflated.footerView
        buttonsBinding.massItem.button.bind(Quantities.mass.name)
        buttonsBinding.lengthItem.button.bind(Quantities.length.name)
        buttonsBinding.areaItem.button.bind(Quantities.area.name)
        buttonsBinding.volumeItem.button.bind(Quantities.volume.name)
        buttonsBinding.timeItem.button.bind(Quantities.time.name)
        buttonsBinding.dataItem.button.bind(Quantities.data.name)

        val contentBinding = panelBinding.contentView
        val secondButton = contentBinding.secondBinding.button
        val clickListener = ActionClickListener(1, this)
        // The second button triggers the action listener and the first the switch listener; both
        // share code 1 but are different listener types.
        secondButton.setOnClickListener(clickListener)

        val firstButton = contentBinding.firstBinding.button
        val switchListener = SwitchClickListener(1, this)
        firstButton.setOnClickListener(switchListener)

        return panelBinding.root
    }

    /**
     * Extension usable only inside this fragment; each call replaces any click listener the button
     * already had.
     */
    fun Button.bind(key: String) {
        val listener = UnitConverterClickListener(this@ChooseCalculatorDialogFragment, key)
        setOnClickListener(listener)
    }
}
