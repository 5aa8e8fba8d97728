package app.converter.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.binding.DialogQuantityChooseBinding
import app.measure.Quantities
import app.ui.BaseBottomSheetFragment

/**
 * Bottom sheet with one button per quantity (mass, length, area, volume, time, data); each button
 * reports its quantity's name.
 */
class QuantityChooseDialog : BaseBottomSheetFragment() {

    lateinit var binding: DialogQuantityChooseBinding

    var onItemSelected: ((String) -> Unit)? = null

    override fun isCollapsible(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return ""
    }

    override fun createContent(inflater: LayoutInflater, container: LinearLayout): View {
        // With attachToParent false the root stays detached, and container only supplies layout
        // params.
        binding = DialogQuantityChooseBinding.inflate(inflater, container, false)

        val itemsViewBinding = binding.itemsUnit
        bindItemButton(itemsViewBinding.itemMass.button, Quantities.mass.name)
        bindItemButton(itemsViewBinding.itemLength.button, Quantities.length.name)
        bindItemButton(itemsViewBinding.itemArea.button, Quantities.area.name)
        bindItemButton(itemsViewBinding.itemVolume.button, Quantities.volume.name)
        bindItemButton(itemsViewBinding.itemTime.button, Quantities.time.name)
        bindItemButton(itemsViewBinding.itemData.button, Quantities.data.name)
        return binding.root
    }

    /**
     * The listener carries only the quantity's name string, never the quantity object.
     */
    fun bindItemButton(button: Button, quantityName: String) {
        button.setOnClickListener(QuantityChooseClickListener(this, quantityName))
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
