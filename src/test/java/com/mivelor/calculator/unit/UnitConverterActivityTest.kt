/*
 * Checks the unit converter opened on the mass quantity. Digits typed on the keypad into one
 * editor appear converted in the other, the swap and unit-list dialogs change which units the
 * Quantities model holds, and the quantity sheet switches to length. Every click is followed by
 * settle, which alternates short sleeps with main-looper idling so that results computed off the
 * main thread can post back. JUnit makes a new test instance for each method, so each test starts
 * from a freshly built activity.
 */
package com.mivelor.calculator.unit

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.measure.MassUnits
import app.measure.Quantities
import com.mivelor.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnitConverterActivityTest {

    /**
     * The "quantityKey" extra selects mass. The tests rely on mass opening with pound on the first
     * side and ounce on the second.
     */
    private val activity = Robolectric.buildActivity(
        UnitConverterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity::class.java).putExtra("quantityKey", "mass")
    ).setup().get()

    private fun press(vararg keys: Button) = keys.forEach { it.performClick(); settle() }

    /**
     * Three rounds of a 50 ms sleep plus an idle, about 150 ms in all, give background results
     * time to be posted and then run.
     */
    private fun settle() {
        repeat(3) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    private val keypad get() = activity.binding.headerBinding
    private val first: EditText get() = activity.editorAt(0)
    private val second: EditText get() = activity.editorAt(1)

    @Test
    fun convertsEachWayAndShowsTheLimit() {
        // mass opens on pound → ounce
        press(keypad.button2)
        // 2 lb at 16 oz per pound gives 32 oz on the second side.
        assertEquals("32", second.text.toString())
        second.requestFocus()
        press(keypad.buttonAc, keypad.button8)
        // After AC and 8 on the focused second editor, 8 oz / 16 = 0.5 lb on the first.
        assertEquals("0.5", first.text.toString())
        press(keypad.button0, keypad.button0, keypad.button0, keypad.button0, keypad.button0, keypad.button0,
            keypad.button0, keypad.button0, keypad.button0, keypad.button0, keypad.button0, keypad.button0)
        // 8 followed by twelve zeros would be 13 digits. The editor keeps 12 digits,
        // 800,000,000,000, shown with grouping commas, and the rejected press raises the toast
        // that names the 12-digit limit.
        assertEquals("800,000,000,000", second.text.toString())
        assertEquals(activity.getString(R.string.toast_editor_digit_limit, 12), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun swapAndPickAUnit() {
        press(keypad.button1)
        press(keypad.buttonExchangeUnits)
        // After the swap, getUnit with fractionDigits returns ounce, and 1 oz shows as 1/16 lb =
        // 0.0625.
        assertEquals(MassUnits.Ounce, Quantities.mass.getUnit(Quantities.mass.fractionDigits))
        assertEquals("0.0625", second.text.toString())
        // the second side's unit chooser: pick kilogram
        unitList(1).buttonContainer.getChildAt(Quantities.mass.units.indexOf(MassUnits.Kilogram)).performClick()
        settle()
        // Picking a unit on the second side leaves the ounce entry unchanged and sets kilogram for
        // significantDigits.
        assertEquals(MassUnits.Ounce, Quantities.mass.getUnit(Quantities.mass.fractionDigits))
        assertEquals(MassUnits.Kilogram, Quantities.mass.getUnit(Quantities.mass.significantDigits))
        // 1 oz = 0.028349523125 kg, shown rounded to ten decimals.
        assertEquals("0.0283495231", second.text.toString())
    }

    @Test
    fun quantitySheetSwitchesAndTheUnitListOpensOnTheCurrentUnit() {
        activity.binding.thirdBinding.titleButton.performClick()
        settle()
        // The cast fails if the sheet was not opened under this tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("QuantityChooseDialogFragment") as app.converter.ui.QuantityChooseDialog
        sheet.contentBinding.itemsUnit.lengthItem.button.performClick()
        settle()
        assertEquals(activity.getString(R.string.quantity_length), activity.binding.thirdBinding.titleButton.text.toString())
        press(keypad.button1)
        // After switching to length, 1 on the first side shows as 12 on the second.
        assertEquals("12", second.text.toString())
        // the last unit, far down the second side's list: picked, then the list opens scrolled to it
        val last = Quantities.length.units.size - 1
        unitList(1).buttonContainer.getChildAt(last).performClick()
        settle()
        assertEquals("0.0001645788", second.text.toString())
        // The list is opened again because the pick closed it. The scroll position must be
        // restored on the new dialog.
        val list = unitList(1)
        assertTrue(list.scrollView.scrollY > 0)
        // The list is scrolled just far enough that the last button's bottom edge meets the bottom
        // of the viewport, so scrollY = bottom − viewport height.
        assertEquals(list.buttonContainer.getChildAt(last).bottom - list.scrollView.height, list.scrollView.scrollY)
    }

    /**
     * Side 1 opens the second editor's unit list and any other value opens the first's. Each call
     * opens a new dialog, so the returned binding belongs to that opening only.
     */
    private fun unitList(side: Int): app.binding.AbstractDialogBinding {
        (if (side == 1) activity.binding.secondBinding else activity.binding.firstBinding).clearButton.performClick()
        settle()
        return (activity.supportFragmentManager.findFragmentByTag("UnitChooseDialogFragment") as app.converter.ui.UnitChooseDialog).contentBinding
    }
}
