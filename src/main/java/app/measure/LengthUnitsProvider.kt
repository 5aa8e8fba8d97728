/*
 * Builds the length unit list in a fixed order, metric then imperial then nautical mile;
 * LengthUnits caches it lazily, though each invoke builds a new list.
 */
package app.measure

object LengthUnitsProvider : () -> List<MeasurementUnit> {
    override fun invoke(): List<MeasurementUnit> {
        return listOf(
            LengthUnits.Millimeter,
            LengthUnits.Centimeter,
            LengthUnits.Decimeter,
            LengthUnits.Meter,
            LengthUnits.Kilometer,

            LengthUnits.Inch,
            LengthUnits.Foot,
            LengthUnits.Yard,
            LengthUnits.Mile,

            LengthUnits.NauticalMile,
        )
    }
}
