/*
 * Describes length with ten shared units: a metric chain, an imperial chain and the nautical mile.
 * The title and unit list load lazily on first access, and buildConversions writes nine factor
 * edges into a Guava value graph builder, enough to connect every unit. The two integer settings
 * and their live preference keys read and write AppSettings on every access.
 */
package app.measure

import analytics.AppSettings
import com.google.common.graph.ImmutableValueGraph
import org.apfloat.Apfloat

class LengthUnits : Quantity("length") {
    companion object {
        val Millimeter = MeasurementUnit("mm", "Millimeter")
        val Centimeter = MeasurementUnit("cm", "Centimeter")
        val Decimeter = MeasurementUnit("dm", "Decimeter")
        val Meter = MeasurementUnit("m", "Meter")
        val Kilometer = MeasurementUnit("km", "Kilometer")

        val Inch = MeasurementUnit("in", "Inch")
        val Foot = MeasurementUnit("ft", "Foot")
        val Yard = MeasurementUnit("yd", "Yard")
        val Mile = MeasurementUnit("mi", "Mile")
        val NauticalMile = MeasurementUnit("nmi", "Nautical mile (US)")
    }

    private val nameProvider = lazy(LengthLabelProvider)
    private val unitsProvider = lazy(LengthUnitsProvider)

    override val title: String
        get() = nameProvider.value

    override val units: List<MeasurementUnit>
        get() = unitsProvider.value

    // Each edge states that one of the first unit equals the factor times the second unit.
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        sink.putEdgeValue(Centimeter, Millimeter, "10".toApfloat())
        sink.putEdgeValue(Decimeter, Centimeter, "10".toApfloat())
        sink.putEdgeValue(Meter, Decimeter, "10".toApfloat())
        sink.putEdgeValue(Kilometer, Meter, "1000".toApfloat())

        // This edge is the only link between the imperial and metric chains.
        sink.putEdgeValue(Inch, Centimeter, "2.54".toApfloat())
        sink.putEdgeValue(Foot, Inch, "12".toApfloat())
        sink.putEdgeValue(Yard, Foot, "3".toApfloat())
        // Chained, 1 mi = 1760 × 3 × 12 × 2.54 cm = 160,934.4 cm.
        sink.putEdgeValue(Mile, Yard, "1760".toApfloat())

        // NauticalMile's only edge is to Meter, so every path to it goes through Meter.
        sink.putEdgeValue(NauticalMile, Meter, "1852".toApfloat())
    }

    override val baseUnit: MeasurementUnit
        get() = Foot

    override val topUnit: MeasurementUnit
        get() = Inch

    override var fractionDigits: Int
        get() = AppSettings.lengthFirstUnitIndex

    set(i) {
        AppSettings.lengthFirstUnitIndex = i
    }

    override val fractionDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.lengthFirstUnitIndexLivePref

    override var significantDigits: Int
        get() = AppSettings.lengthSecondUnitIndex

    set(i) {
        AppSettings.lengthSecondUnitIndex = i
    }

    override val significantDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.lengthSecondUnitIndexLivePref
}
