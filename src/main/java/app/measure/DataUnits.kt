/*
 * Describes digital data size with ten shared units in a bit chain and a byte chain, joined by a
 * single edge. The title and unit list load lazily on first access, and buildConversions writes
 * the factors into a Guava value graph builder. The two integer settings and their live preference
 * keys go straight to AppSettings on every access.
 */
package app.measure

import analytics.AppSettings
import com.google.common.graph.ImmutableValueGraph
import org.apfloat.Apfloat

class DataUnits : Quantity("data") {
    companion object {
        val Bit = MeasurementUnit("b", "Bit")
        val Kilobit = MeasurementUnit("Kb", "Kilobit")
        val Megabit = MeasurementUnit("Mb", "Megabit")
        val Gigabit = MeasurementUnit("Gb", "Gigabit")
        val Terabit = MeasurementUnit("Tb", "Terabit")

        val Byte = MeasurementUnit("B", "Byte")
        val Kilobyte = MeasurementUnit("KB", "Kilobyte")
        val Megabyte = MeasurementUnit("MB", "Megabyte")
        val Gigabyte = MeasurementUnit("GB", "Gigabyte")
        val Terabyte = MeasurementUnit("TB", "Terabyte")
    }

    private val nameProvider = lazy(DataLabelProvider)
    private val unitsProvider = lazy(DataUnitsProvider)

    override val title: String
        get() = nameProvider.value

    override val units: List<MeasurementUnit>
        get() = unitsProvider.value

    // Each edge states that one of the first unit equals the factor times the second unit.
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        // Steps are binary: 1 Mb = 1024 × 1024 b = 1,048,576 b.
        sink.putEdgeValue(Kilobit, Bit, "1024".toApfloat())
        sink.putEdgeValue(Megabit, Kilobit, "1024".toApfloat())
        sink.putEdgeValue(Gigabit, Megabit, "1024".toApfloat())
        sink.putEdgeValue(Terabit, Gigabit, "1024".toApfloat())

        // Byte–Bit is the only edge between the two chains, so 1 MB = 1024 × 1024 × 8 b =
        // 8,388,608 b and 1 Kb = 1024 b = 128 B.
        sink.putEdgeValue(Byte, Bit, "8".toApfloat())
        sink.putEdgeValue(Kilobyte, Byte, "1024".toApfloat())
        sink.putEdgeValue(Megabyte, Kilobyte, "1024".toApfloat())
        sink.putEdgeValue(Gigabyte, Megabyte, "1024".toApfloat())
        sink.putEdgeValue(Terabyte, Gigabyte, "1024".toApfloat())
    }

    override val baseUnit: MeasurementUnit
        get() = Megabyte

    override val topUnit: MeasurementUnit
        get() = Kilobyte

    override var fractionDigits: Int
        get() = AppSettings.dataFirstUnitIndex

    set(i) {
        AppSettings.dataFirstUnitIndex = i
    }

    override val fractionDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.dataFirstUnitIndexLivePref

    override var significantDigits: Int
        get() = AppSettings.dataSecondUnitIndex

    set(i) {
        AppSettings.dataSecondUnitIndex = i
    }

    override val significantDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.dataSecondUnitIndexLivePref
}
