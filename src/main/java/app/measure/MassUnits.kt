/*
 * Describes mass with eleven shared units: metric, imperial, troy ounce and carat. The title and
 * unit list load lazily on first access, and buildConversions writes ten factor edges into a Guava
 * value graph builder that connect every unit. The two integer settings and their live preference
 * keys read and write AppSettings on every access.
 */
package app.measure

import analytics.AppSettings
import com.google.common.graph.ImmutableValueGraph
import org.apfloat.Apfloat

class MassUnits : Quantity("mass") {
    companion object {
        val Milligram = MeasurementUnit("mg", "Milligram")
        val Gram = MeasurementUnit("g", "Gram")
        val Kilogram = MeasurementUnit("kg", "Kilogram")
        val MetricTon = MeasurementUnit("t", "Metric ton")

        val Grain = MeasurementUnit("gr", "Grain")
        val Ounce = MeasurementUnit("oz", "Ounce")
        val Pound = MeasurementUnit("lb", "Pound")
        val Stone = MeasurementUnit("st", "Stone")
        /**
         * ShortTon shares the symbol t with MetricTon but has a different name, so equality keeps
         * them as separate units and separate graph nodes.
         */
        val ShortTon = MeasurementUnit("t", "Short ton (US)")

        val TroyOunce = MeasurementUnit("oz t", "Troy ounce")
        val Carat = MeasurementUnit("ct", "Carat")
    }

    private val nameProvider = lazy(MassLabelProvider)
    private val unitsProvider = lazy(MassUnitsProvider)

    override val title: String
        get() = nameProvider.value

    override val units: List<MeasurementUnit>
        get() = unitsProvider.value

    // Each edge states that one of the first unit equals the factor times the second unit.
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        sink.putEdgeValue(Gram, Milligram, "1000".toApfloat())
        sink.putEdgeValue(Kilogram, Gram, "1000".toApfloat())
        sink.putEdgeValue(MetricTon, Kilogram, "1000".toApfloat())

        // Grain is the only imperial link to metric; 1 lb = 16 × 437.5 gr = 7000 gr = 7000 ×
        // 64.79891 mg = 453,592.37 mg.
        sink.putEdgeValue(Grain, Milligram, "64.79891".toApfloat())
        sink.putEdgeValue(Ounce, Grain, "437.5".toApfloat())
        sink.putEdgeValue(Pound, Ounce, "16".toApfloat())
        sink.putEdgeValue(Stone, Pound, "14".toApfloat())
        sink.putEdgeValue(ShortTon, Pound, "2000".toApfloat())

        // TroyOunce and Carat each hang off a single metric unit; 1 ct = 200 mg = 0.2 g.
        sink.putEdgeValue(TroyOunce, Gram, "31.1034768".toApfloat())
        sink.putEdgeValue(Carat, Milligram, "200".toApfloat())
    }

    override val baseUnit: MeasurementUnit
        get() = Pound

    override val topUnit: MeasurementUnit
        get() = Ounce

    override var fractionDigits: Int
        get() = AppSettings.massFirstUnitIndex

    set(i) {
        AppSettings.massFirstUnitIndex = i
    }

    override val fractionDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.massFirstUnitIndexLivePref

    override var significantDigits: Int
        get() = AppSettings.massSecondUnitIndex

    set(i) {
        AppSettings.massSecondUnitIndex = i
    }

    override val significantDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.massSecondUnitIndexLivePref
}
