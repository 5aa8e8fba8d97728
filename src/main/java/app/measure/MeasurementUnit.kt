/*
 * Holds a unit's name and its symbol, which may carry styling spans. The display label is built
 * once, at construction. Equality and hashing use both fields, so a unit can serve as a graph
 * node.
 */
package app.measure

import android.text.SpannableStringBuilder

class MeasurementUnit(val symbol: CharSequence, val name: String) {
    /**
     * For example, Gram gives "Gram (g)".
     */
    val displayName = SpannableStringBuilder(name).append(" (").append(symbol).append(")")

    override fun toString(): String {
        return "MeasurementUnit(name=$name, symbol=$symbol)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurementUnit) return false

        if (name != other.name) return false
        if (symbol != other.symbol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + symbol.hashCode()
        return result
    }
}
