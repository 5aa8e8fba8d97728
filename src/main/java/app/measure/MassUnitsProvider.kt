/*
 * Builds the mass unit list in a fixed order, metric, imperial, then troy ounce and carat;
 * MassUnits caches it lazily, though each invoke builds a new list.
 */
package app.measure

object MassUnitsProvider : () -> List<MeasurementUnit> {
    override fun invoke(): List<MeasurementUnit> {
        return listOf(
            MassUnits.Milligram,
            MassUnits.Gram,
            MassUnits.Kilogram,
            MassUnits.MetricTon,

            MassUnits.Grain,
            MassUnits.Ounce,
            MassUnits.Pound,
            MassUnits.Stone,
            MassUnits.ShortTon,

            MassUnits.TroyOunce,
            MassUnits.Carat,
        )
    }
}
