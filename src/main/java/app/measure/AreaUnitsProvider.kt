package app.measure

object AreaUnitsProvider : () -> List<MeasurementUnit> {
    override fun invoke(): List<MeasurementUnit> {
        // Order here becomes the order of units. Each entry appears in an edge of
        // buildConversions.
        return listOf(
            AreaUnits.SquareCentimeter,
            AreaUnits.SquareDecimeter,
            AreaUnits.SquareMeter,
            AreaUnits.SquareKilometer,

            AreaUnits.SquareInch,
            AreaUnits.SquareFoot,
            AreaUnits.SquareYard,
            AreaUnits.SquareMile,

            AreaUnits.Hectare,
            AreaUnits.Acre
        )
    }
}
