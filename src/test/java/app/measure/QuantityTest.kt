/*
 * Converts values between units of a Quantity and compares the output of s_2.A(…, 10L) as strings.
 * The tests cover conversion both ways along a unit path, a unit to itself, and a unit from
 * another quantity. They also cover the two unit indices each Quantity keeps, one per side.
 */
package app.measure

import com.google.android.gms.internal.ads.s_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuantityTest {

    private fun convert(quantity: Quantity, value: String, from: MeasurementUnit, to: MeasurementUnit) =
        quantity.convert(Quantity.parseApfloat(value), from, to)?.let { s_2.A(it, 10L) }

    @Test
    fun pathsMultiplyForwardAndDivideBackward() {
        // Pound → Ounce → Grain → Milligram, then up to Gram
        assertEquals("453.59237", convert(Quantities.mass, "1", MassUnits.Pound, MassUnits.Gram))
        // The reverse path divides where the forward path multiplied, so 453.59237 g gives back
        // exactly 1 lb.
        assertEquals("1", convert(Quantities.mass, "453.59237", MassUnits.Gram, MassUnits.Pound))
        assertEquals("31.1034768", convert(Quantities.mass, "1", MassUnits.TroyOunce, MassUnits.Gram))
        // months → years → days
        assertEquals("30.4166666667", convert(Quantities.time, "1", TimeQuantity.months, TimeQuantity.days))
        assertEquals("2", convert(Quantities.area, "20000", AreaUnits.SquareMeter, AreaUnits.Hectare))
    }

    @Test
    fun sameUnitAndUnknownUnit() {
        assertEquals("7", convert(Quantities.length, "7", LengthUnits.Foot, LengthUnits.Foot))
        // A unit that belongs to another quantity has no path, so the result is null.
        assertNull(convert(Quantities.length, "7", LengthUnits.Foot, MassUnits.Gram))
    }

    @Test
    fun unitIndicesAreStoredPerSide() {
        val mass = Quantities.mass
        // fractionDigits and significantDigits hold the first and second side's unit indices.
        // Setting significantDigits to 1 moves only the second side, from Ounce to Gram.
        assertEquals(MassUnits.Pound, mass.getUnit(mass.fractionDigits))
        assertEquals(MassUnits.Ounce, mass.getUnit(mass.significantDigits))
        mass.significantDigits = 1
        assertEquals(MassUnits.Pound, mass.getUnit(mass.fractionDigits))
        assertEquals(MassUnits.Gram, mass.getUnit(mass.significantDigits))
    }
}
