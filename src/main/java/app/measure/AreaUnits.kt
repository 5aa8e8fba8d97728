/*
 * Describes area as ten shared unit instances, a lazily loaded title and unit list, and conversion
 * factors written into a Guava value graph builder. buildConversions adds nine edges that connect
 * all ten units, so every pair is linked by some path of factors. The two integer settings and
 * their live preference keys read and write AppSettings on each access and keep no copy here. The
 * same companion instances appear in the unit list and as graph nodes, so matching them depends on
 * MeasurementUnit equality.
 */
package app.measure

import analytics.AppSettings
import android.text.SpannableStringBuilder
import com.google.common.graph.ImmutableValueGraph
import org.apfloat.Apfloat
import util.superscript

class AreaUnits : Quantity("area") {
    companion object {
        /**
         * superscript gets the start and end index of the trailing 2, which is why the two-letter
         * m2 uses 1, 2 where the three-letter symbols use 2, 3.
         */
        val SquareCentimeter = MeasurementUnit(SpannableStringBuilder("cm2").apply { superscript(2, 3) }, "Square centimeter")
        val SquareDecimeter = MeasurementUnit(SpannableStringBuilder("dm2").apply { superscript(2, 3) }, "Square decimeter")
        val SquareMeter = MeasurementUnit(SpannableStringBuilder("m2").apply { superscript(1, 2) }, "Square meter")
        val SquareKilometer = MeasurementUnit(SpannableStringBuilder("km2").apply { superscript(2, 3) }, "Square kilometer")

        val SquareInch = MeasurementUnit(SpannableStringBuilder("in2").apply { superscript(2, 3) }, "Square inch")
        val SquareFoot = MeasurementUnit(SpannableStringBuilder("ft2").apply { superscript(2, 3) }, "Square foot")
        val SquareYard = MeasurementUnit(SpannableStringBuilder("yd2").apply { superscript(2, 3) }, "Square yard")
        val SquareMile = MeasurementUnit(SpannableStringBuilder("mi2").apply { superscript(2, 3) }, "Square mile")

        val Hectare = MeasurementUnit("ha", "Hectare")
        val Acre = MeasurementUnit("ac", "Acre")
    }

    /**
     * Each provider runs once per AreaUnits instance, on the first read of title or units.
     */
    private val nameProvider = lazy(AreaLabelProvider)
    private val unitsProvider = lazy(AreaUnitsProvider)

    override val title: String
        get() = nameProvider.value

    override val units: List<MeasurementUnit>
        get() = unitsProvider.value

    // Each edge states that one of the first unit equals the factor times the second unit.
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        // Chained, 1 km² = 1,000,000 × 100 × 100 cm² = 10,000,000,000 cm².
        sink.putEdgeValue(SquareDecimeter, SquareCentimeter, "100".toApfloat())
        sink.putEdgeValue(SquareMeter, SquareDecimeter, "100".toApfloat())
        sink.putEdgeValue(SquareKilometer, SquareMeter, "1000000".toApfloat())

        // 6.4516 is 2.54 squared, and this is the only edge joining the imperial units to the
        // metric ones.
        sink.putEdgeValue(SquareInch, SquareCentimeter, "6.4516".toApfloat())
        sink.putEdgeValue(SquareFoot, SquareInch, "144".toApfloat())
        sink.putEdgeValue(SquareYard, SquareFoot, "9".toApfloat())
        // 3097600 is 1760 squared, matching 1760 yards per mile.
        sink.putEdgeValue(SquareMile, SquareYard, "3097600".toApfloat())

        sink.putEdgeValue(Hectare, SquareMeter, "10000".toApfloat())
        // Acre's only edge is to SquareMile, so every path to or from Acre runs through it.
        sink.putEdgeValue(SquareMile, Acre, "640".toApfloat())
    }

    override val baseUnit: MeasurementUnit
        get() = SquareMile

    override val topUnit: MeasurementUnit
        get() = SquareYard

    override var fractionDigits: Int
        get() = AppSettings.areaFirstUnitIndex

    set(i) {
        AppSettings.areaFirstUnitIndex = i
    }

    override val fractionDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.areaFirstUnitIndexLivePref

    override var significantDigits: Int
        get() = AppSettings.areaSecondUnitIndex

    set(i) {
        AppSettings.areaSecondUnitIndex = i
    }

    override val significantDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.areaSecondUnitIndexLivePref
}
