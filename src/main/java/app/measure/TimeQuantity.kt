/*
 * Defines eight time units, from millisecond to year, and links them with fixed factors, storing
 * two selected unit indices in AppSettings. Months connect only to years (12 per year), and years
 * reach days at 365, so a month-to-day conversion walks months, years, days: it divides by 12 and
 * multiplies by 365, giving about 30.42 days per month.
 */
package app.measure

import analytics.AppSettings
import com.google.common.graph.ImmutableValueGraph
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import org.apfloat.Apfloat

class TimeQuantity : Quantity("time") {

    companion object {

        val milliseconds = MeasurementUnit("ms", "Millisecond")

        val seconds = MeasurementUnit("s", "Second")

        val minutes = MeasurementUnit("m", "Minute")

        val hours = MeasurementUnit("h", "Hour")

        val days = MeasurementUnit("d", "Day")

        val weeks = MeasurementUnit("w", "Week")

        val months = MeasurementUnit("mo", "Month")

        val years = MeasurementUnit("y", "Year")

    }

    /**
     * Resolved from the application context's string resources on first read, not at construction.
     */
    private val titleLazy = lazy { CalculatorApplication.applicationContext.getString(R.string.quantity_time) }

    override val title
        get() = titleLazy.value

    private val unitsLazy = lazy {
        listOf(
            milliseconds, seconds, minutes, hours, days, weeks, months, years
        )
    }

    override val units
        get() = unitsLazy.value

    /**
     * Each edge points from the larger unit to the smaller one, carrying the count of smaller
     * units in one larger.
     */
    override fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>) {
        sink.putEdgeValue(seconds, milliseconds, parseApfloat("1000"))
        sink.putEdgeValue(minutes, seconds, parseApfloat("60"))
        sink.putEdgeValue(hours, minutes, parseApfloat("60"))
        sink.putEdgeValue(days, hours, parseApfloat("24"))
        sink.putEdgeValue(weeks, days, parseApfloat("7"))
        sink.putEdgeValue(years, months, parseApfloat("12"))
        sink.putEdgeValue(years, days, parseApfloat("365"))
    }

    /**
     * Reads and writes the stored first unit index; fractionDigitsKey is the live preference that
     * firstUnitLiveData observes.
     */
    override var fractionDigits: Int
        get() = AppSettings.timeFirstUnitIndex
        set(value) {
            AppSettings.timeFirstUnitIndex = value
        }

    override var significantDigits: Int
        get() = AppSettings.timeSecondUnitIndex
        set(value) {
            AppSettings.timeSecondUnitIndex = value
        }

    override val fractionDigitsKey
        get() = AppSettings.timeFirstUnitIndexLivePref

    override val significantDigitsKey
        get() = AppSettings.timeSecondUnitIndexLivePref

    /**
     * Years sit at index 7 of units; topUnit, months, is at index 6.
     */
    override val baseUnit: MeasurementUnit = years

    override val topUnit: MeasurementUnit = months

}
