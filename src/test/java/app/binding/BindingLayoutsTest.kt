/*
 * Inflates two data-binding layouts under a Material Components DayNight theme and checks what
 * their bindings show. The calculator chooser's nested includes display their button labels. The
 * bottom-sheet header, once its variables are set, shows its title and hides its divider.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mivelor.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Inflation goes through the Material Components theme wrapper, so the layouts' theme
     * attributes resolve against it.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_DayNight_NoActionBar)
    )

    @Test
    fun calculatorChooserBindsNestedIncludes() {
        // As ChooseCalculatorDialogFragment inflates it: the mapper, two includes, each holding included buttons.
        val binding = CurrencyPanelBindingBase.inflate(inflater, null, false)
        // executePendingBindings applies the bindings now, instead of on the next frame, so the
        // texts can be read at once.
        binding.executePendingBindings()
        assertEquals("Mass", binding.footerView.massItem.button.text.toString())
        assertEquals("Data", binding.footerView.dataItem.button.text.toString())
        assertEquals("Currency", binding.contentView.firstBinding.button.text.toString())
        assertEquals("Discount", binding.contentView.secondBinding.button.text.toString())
    }

    @Test
    fun bottomSheetHeaderBindsItsVariables() {
        // As BaseBottomSheetFragment and ScrollStateListener drive it.
        val binding = CalculatorActionsBinding.inflate(inflater, null, false)
        // The variables are set by their generated ids and the typed setter, then applied together
        // by executePendingBindings.
        binding.setVariable(25, "Units")
        binding.setVisible(false)
        binding.setVariable(26, true)
        binding.executePendingBindings()
        val header = binding.rightPanel
        assertEquals(View.VISIBLE, header.visibility)
        assertTrue((0 until header.childCount).any { (header.getChildAt(it) as? TextView)?.text?.toString() == "Units" })
        // INVISIBLE, not GONE: the divider is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, binding.divider.visibility)
    }
}
