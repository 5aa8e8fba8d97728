/*
 * Bottom sheet offering six quantity buttons: mass, length, area, volume, time and data.
 * createContent inflates the layout, keeps the binding and gives each button a
 * QuantityChooseClickListener that carries this dialog and that quantity's name. isCollapsible
 * returns false, so the sheet cannot be collapsed.
 */
package app.converter.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.binding.CalculatorItemsBinding
import app.measure.Quantities
import app.ui.BaseBottomSheetFragment

class QuantityChooseDialog : BaseBottomSheetFragment() {

    /**
     * Assigned only in createContent, so reading it before the content exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentBinding: CalculatorItemsBinding

    var onItemSelected: ((String) -> Unit)? = null

    override fun isCollapsible(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return ""
    }

    override fun createContent(inflater: LayoutInflater, container: LinearLayout?): View {
        val binding = CalculatorItemsBinding.inflate(inflater, container, false)
        contentBinding = binding

        val itemsViewBinding = binding.itemsUnit
        bindItemButton(itemsViewBinding.massItem.button, Quantities.mass.name)
        bindItemButton(itemsViewBinding.lengthItem.button, Quantities.length.name)
        bindItemButton(itemsViewBinding.areaItem.button, Quantities.area.name)
        bindItemButton(itemsViewBinding.volumeItem.button, Quantities.volume.name)
        bindItemButton(itemsViewBinding.timeItem.button, Quantities.time.name)
        bindItemButton(itemsViewBinding.dataItem.button, Quantities.data.name)
        return binding.root
    }

    /**
     * Replaces any earlier click listener on the button; the new listener receives this dialog and
     * the given name.
     */
    fun bindItemButton(button: Button, quantityName: String) {
        button.setOnClickListener(QuantityChooseClickListener(this, quantityName))
    }

    companion object {

        /**
         * Zero, the same value UnitChooseDialog uses for its own DEFAULT_MODE.
         */
        const val DEFAULT_MODE = 0
    }
}
