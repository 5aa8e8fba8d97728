/*
 * Holds the converter's chosen quantity and derives from it the two selected units and a one-unit
 * conversion ratio. Setting unitLiveData re-subscribes primaryResult and secondaryResult to that
 * quantity's unit sources. A change to either unit recomputes combinedResult, and formattedResult
 * is mapped from combinedResult into a readable line. selectedIndex starts at 0.
 */
package app.converter.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.measure.MeasurementUnit
import app.measure.Quantity
import com.google.android.gms.internal.ads.s_2
import util.EditableUtils

class UnitConverterViewModel : ViewModel() {

    val unitLiveData = MutableLiveData<Quantity>()

    val primaryResult = MediatorLiveData<MeasurementUnit?>()
    val secondaryResult = MediatorLiveData<MeasurementUnit?>()
    val combinedResult = MediatorLiveData<String?>()
    val formattedResult: LiveData<CharSequence?>
    val selectedIndex = MutableLiveData(0)

    // Converts one unit of the first unit into the second unit of the current quantity
    private fun combine(primaryUnit: MeasurementUnit?, secondaryUnit: MeasurementUnit?): String? {
        val quantity = unitLiveData.value
        // A missing quantity or unit, or a null from convert, yields null, and that null also
        // clears formattedResult.
        return if (quantity == null || primaryUnit == null || secondaryUnit == null) {
            null
        } else {
            val value = quantity.convert(Quantity.parseApfloat("1"), primaryUnit, secondaryUnit)
            value?.let {
                val raw = s_2.A(it, 10L)
                val clean = SpannableStringBuilder(raw)
                // formatNumber edits the builder in place, and then only its plain text is
                // returned.
                EditableUtils.formatNumber(clean)
                clean.toString()
            }
        }
    }

    init {
        // switchMap drops the old quantity's source whenever unitLiveData changes, so only the
        // current quantity feeds primaryResult.
        primaryResult.addSource(unitLiveData.switchMap { it.firstUnitLiveData.value }) { primaryResult.value = it }

        secondaryResult.addSource(unitLiveData.switchMap { it.secondUnitLiveData.value }) { secondaryResult.value = it }

        // Each source passes in its own new value and reads the other side's current value, so a
        // change on either side recomputes the ratio.
        combinedResult.addSource(primaryResult) { combinedResult.value = combine(it, secondaryResult.value) }
        combinedResult.addSource(secondaryResult) { combinedResult.value = combine(primaryResult.value, it) }

        formattedResult = EditableUtils.mapLiveData(combinedResult) { ratio ->
            // "1 X = r Y", the symbols keeping their superscripts
            ratio?.let {
                SpannableStringBuilder("1 ").append(stripSuperscript(primaryResult.value?.symbol)).append(" = ")
                    .append(it).append(" ").append(stripSuperscript(secondaryResult.value?.symbol))
            }
        }
    }

    companion object {

        @JvmStatic
        fun stripSuperscript(input: CharSequence?): CharSequence {
            return if (input is Spanned) {
                val editable = SpannableStringBuilder(input.toString())
                for (span in input.getSpans(0, input.length, SuperscriptSpan::class.java)) {
                    val start = input.getSpanStart(span)
                    val end = input.getSpanEnd(span)
                    EditableUtils.applySuperscript(editable, start, end)
                }
                editable
            } else {
                SpannableStringBuilder(input).toString()
            }
        }
    }
}
