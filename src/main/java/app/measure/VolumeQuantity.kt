/*
 * Defines eighteen volume units, metric, cubic and customary, with their display symbols and the
 * conversion factors between them, and stores two selected unit indices in AppSettings. All the
 * units lie in one connected graph: the metric liquid units meet the cubic ones where cm3 equals
 * ml, and the customary units join through fluid ounces to milliliters and through barrels to
 * liters. This lets convert reach any pair of units.
 */
package app.measure

import analytics.AppSettings
import android.text.SpannableStringBuilder
import com.google.common.graph.ImmutableValueGraph
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import org.apfloat.Apfloat
import util.EditableUtils

class VolumeQuantity : Quantity("volume") {

    companion object {

        val milliliters = MeasurementUnit("ml", "Milliliter")

        val centiliters = MeasurementUnit("cl", "Centiliter")

        val deciliters = MeasurementUnit("dl", "Deciliter")

        val liters = MeasurementUnit("l", "Liter")

        val hectoliters = MeasurementUnit("hl", "Hectoliter")

        val kiloliters = MeasurementUnit("kl", "Kiloliter")

        /**
         * A SpannableStringBuilder lets EditableUtils.superscript mark the trailing 3 of the
         * symbol; the range 2..3 selects it in three-letter symbols and 1..2 in m3.
         */
        val cubicMillimeters = MeasurementUnit(SpannableStringBuilder("mm3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic millimeter")

        val cubicCentimeters = MeasurementUnit(SpannableStringBuilder("cm3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic centimeter")

        val cubicDecimeters = MeasurementUnit(SpannableStringBuilder("dm3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic decimeter")

        val cubicMeters = MeasurementUnit(SpannableStringBuilder("m3").also { EditableUtils.superscript(it, 1, 2) }, "Cubic meter")

        val cubicInches = MeasurementUnit(SpannableStringBuilder("in3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic inch")

        val cubicFeet = MeasurementUnit(SpannableStringBuilder("ft3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic foot")

        val cubicYards = MeasurementUnit(SpannableStringBuilder("yd3").also { EditableUtils.superscript(it, 2, 3) }, "Cubic yard")

        val fluidOunces = MeasurementUnit("fl oz", "Fluid ounce")

        val pints = MeasurementUnit("pt", "Pint")

        val quarts = MeasurementUnit("qt", "Quart")

        val gallons = MeasurementUnit("gal", "Gallon")

        val barrels = MeasurementUnit("bbl", "Barrel")

    }

    /**
     * Loaded lazily from string resources on first read.
     */
    private val titleLazy = lazy { CalculatorApplication.applicationContext.getString(R.string.quantity_volume) }

    override val title
        get() = titleLazy.value

    /**
     * This order fixes the indices stored in the unit preferences and resolved by getUnit, so
     * reordering the list shifts saved selections to other units.
     */
    private val unitsLazy = lazy {
        listOf(
            milliliters,
            centiliters,
            deciliters,
            liters,
            hectoliters,
            kiloliters,
            cubicMillimeters,
            cubicCentimeters,
            cubicDecimeters,
            cubicMeters,
            cubicInches,
            cubicFeet,
            cubicYards,
            fluidOunces,
            pints,
            quarts,
            gallons,
            barrels
        )
    }

    override val units
        get() = unitsLazy.value

    /**
     * Each edge runs from the larger unit to the smaller one, carrying the count of the smaller in
     * one larger. The exception is cubicCentimeters to milliliters at 1, which makes the two
     * equal.
     */
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        sink.putEdgeValue(centiliters, milliliters, parseApfloat("10"))
        sink.putEdgeValue(deciliters, centiliters, parseApfloat("10"))
        sink.putEdgeValue(liters, deciliters, parseApfloat("10"))
        sink.putEdgeValue(hectoliters, liters, parseApfloat("100"))
        sink.putEdgeValue(kiloliters, liters, parseApfloat("1000"))
        sink.putEdgeValue(cubicCentimeters, cubicMillimeters, parseApfloat("1000"))
        sink.putEdgeValue(cubicCentimeters, milliliters, parseApfloat("1"))
        sink.putEdgeValue(cubicDecimeters, cubicCentimeters, parseApfloat("1000"))
        sink.putEdgeValue(cubicMeters, cubicDecimeters, parseApfloat("1000"))
        sink.putEdgeValue(cubicInches, cubicCentimeters, parseApfloat("16.387064"))
        sink.putEdgeValue(cubicFeet, cubicInches, parseApfloat("1728"))
        sink.putEdgeValue(cubicYards, cubicFeet, parseApfloat("27"))
        // Gallon to liter walks gal, qt, pt, fl oz, ml, cl, dl, l. The multipliers 4, 2, 16 and
        // 29.57353 give 3785.41184 ml per gallon, and three reverse edges then divide by 10 each,
        // giving 3.78541184 l.
        sink.putEdgeValue(fluidOunces, milliliters, parseApfloat("29.57353"))
        sink.putEdgeValue(pints, fluidOunces, parseApfloat("16"))
        sink.putEdgeValue(quarts, pints, parseApfloat("2"))
        sink.putEdgeValue(gallons, quarts, parseApfloat("4"))
        // Barrels attach only to liters, so a conversion from barrels to cubic meters runs down
        // the liquid chain to milliliters and back up the cubic chain.
        sink.putEdgeValue(barrels, liters, parseApfloat("158.987295"))
    }

    /**
     * Backed by AppSettings.volumeFirstUnitIndex; volumeFirstUnitIndexLivePref is the preference
     * that firstUnitLiveData observes.
     */
    override var fractionDigits: Int
        get() = AppSettings.volumeFirstUnitIndex
        set(value) {
            AppSettings.volumeFirstUnitIndex = value
        }

    override var significantDigits: Int
        get() = AppSettings.volumeSecondUnitIndex
        set(value) {
            AppSettings.volumeSecondUnitIndex = value
        }

    override val fractionDigitsKey
        get() = AppSettings.volumeFirstUnitIndexLivePref

    override val significantDigitsKey
        get() = AppSettings.volumeSecondUnitIndexLivePref

    /**
     * Gallons sit at index 16 of units, and quarts, the topUnit, at 15.
     */
    override val baseUnit: MeasurementUnit = gallons

    override val topUnit: MeasurementUnit = quarts

}
