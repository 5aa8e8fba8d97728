/*
 * Builds the data unit list in a fixed order, bits before bytes; DataUnits caches it lazily,
 * though each invoke builds a new list.
 */
package app.measure

object DataUnitsProvider : () -> List<MeasurementUnit> {
    override fun invoke(): List<MeasurementUnit> {
        return listOf(
            DataUnits.Bit,
            DataUnits.Kilobit,
            DataUnits.Megabit,
            DataUnits.Gigabit,
            DataUnits.Terabit,

            DataUnits.Byte,
            DataUnits.Kilobyte,
            DataUnits.Megabyte,
            DataUnits.Gigabyte,
            DataUnits.Terabyte,
        )
    }
}
