package app.measure

import analytics.AppSettings
import o7.r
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

    /**
     * Title cached after first read; later reads on this instance reuse that string.
     */
    private val nameProvider = lazy(LengthLabelProvider)
    private val unitsProvider = lazy(LengthUnitsProvider)

    override val title: String
        get() = nameProvider.value

    override val units: List<MeasurementUnit>
        get() = unitsProvider.value

    // Each edge states that one of the first unit equals the factor times the second unit.
    override fun buildConversions(sink: r.a_2<MeasurementUnit, Apfloat>) {
        // The metric chain steps by tens up to Meter, so 1 km = 1000000 mm.
        sink.a(Centimeter, Millimeter, "10".toApfloat())
        sink.a(Decimeter, Centimeter, "10".toApfloat())
        sink.a(Meter, Decimeter, "10".toApfloat())
        sink.a(Kilometer, Meter, "1000".toApfloat())

        // Inch is tied to Centimeter, so 1 in = 2.54 cm and 1 mi = 160934.4 cm = 1609.344 m.
        sink.a(Inch, Centimeter, "2.54".toApfloat())
        sink.a(Foot, Inch, "12".toApfloat())
        sink.a(Yard, Foot, "3".toApfloat())
        sink.a(Mile, Yard, "1760".toApfloat())

        // Nautical mile links only to Meter: 1 nmi = 1852 m, about 1.1508 mi.
        sink.a(NauticalMile, Meter, "1852".toApfloat())
    }

    override val baseUnit: MeasurementUnit
        get() = Foot

    override val topUnit: MeasurementUnit
        get() = Inch

    override val fractionDigits: Int
        get() = AppSettings.lengthFractionDigits

    override fun setFractionDigits(i: Int) {
        AppSettings.lengthFractionDigits = i
    }

    override val fractionDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.lengthFractionDigitsKeyPref

    override val significantDigits: Int
        get() = AppSettings.lengthSignificantDigits

    override fun setSignificantDigits(i: Int) {
        AppSettings.lengthSignificantDigits = i
    }

    override val significantDigitsKey: AppSettings.IntLivePref
        get() = AppSettings.lengthSignificantDigitsKeyPref
}
