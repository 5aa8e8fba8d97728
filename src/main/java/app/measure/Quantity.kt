/*
 * Defines the shared conversion machinery for one family of units. Each subclass lists its units
 * and declares direct factors as edges of a directed value graph, where an edge from A to B with
 * value k means one A equals k B. convert finds a path between two units by breadth-first search,
 * then multiplies or divides by the factors along it. Two stored unit indices are exposed as
 * LiveData that resolve to units through getUnit.
 */
package app.measure

import analytics.AppSettings
import com.google.common.graph.ValueGraphBuilder
import com.google.common.graph.ImmutableValueGraph
import org.apfloat.Apfloat
import java.util.LinkedList
import androidx.lifecycle.map

internal fun String.toApfloat(): Apfloat = Quantity.parseApfloat(this)

abstract class Quantity(val name: String) {

    // Lazy, so the preference is not observed until first use; each emitted index becomes a unit
    // through getUnit, which throws if the index lies outside units.
    val firstUnitLiveData = lazy {
        fractionDigitsKey.map {
            getUnit(it)
        }
    }

    val secondUnitLiveData = lazy {
        significantDigitsKey.map {
            getUnit(it)
        }
    }

    companion object {

        /**
         * Values parsed here carry a precision of 18 digits.
         */
        fun parseApfloat(string: String): Apfloat {
            return Apfloat(string, 18L)
        }

    }

    // Built while the base class initializes, before any subclass property initializers have run,
    // so buildConversions may use only companion values and parseApfloat, not subclass instance
    // fields.
    private val conversions = run {
        val builder = ValueGraphBuilder.directed().immutable<MeasurementUnit, Apfloat>()
        buildConversions(builder)
        builder.build()
    }

    // Returns null when either unit is missing from the graph or no path joins them; equal units
    // return the value unchanged.
    fun convert(value: Apfloat, sourceUnit: MeasurementUnit, targetUnit: MeasurementUnit): Apfloat? {
        val conversions = conversions
        val path = if (!conversions.nodes().contains(sourceUnit) || !conversions.nodes().contains(targetUnit)) {
            null
        } else if (sourceUnit == targetUnit) {
            listOf(sourceUnit)
        } else {
            val queue = LinkedList<MeasurementUnit>()
            val visited = mutableMapOf<MeasurementUnit, Int>()
            val previous = mutableMapOf<MeasurementUnit, MeasurementUnit?>()

            queue.add(sourceUnit)
            visited[sourceUnit] = 0

            // Breadth-first search over the conversion graph, ignoring edge direction
            while (queue.isNotEmpty()) {
                val current = queue.remove()
                val currentDistance = visited[current] ?: 0

                for (neighbor in conversions.adjacentNodes(current)) {
                    if (!visited.containsKey(neighbor)) {
                        previous[neighbor] = current
                        visited[neighbor] = currentDistance + 1
                        // Breaking here ends only the neighbor loop; the target is recorded in
                        // visited and previous but is never queued.
                        if (neighbor == targetUnit) {
                            break
                        }
                        queue.add(neighbor)
                    }
                }
            }

            if (visited.containsKey(targetUnit)) {
                val result = LinkedList<MeasurementUnit>()
                result.add(targetUnit)
                // Follows predecessor links back to the source, which has no entry in previous,
                // prepending each unit as it goes.
                var current = previous[targetUnit]
                while (current != null) {
                    result.add(0, current)
                    current = previous[current]
                }
                result
            } else {
                null
            }
        }
        val operations: Pair<List<Apfloat>, List<Apfloat>> = when {
            path.isNullOrEmpty() -> {
                null
            }

            path.size == 1 -> {
                emptyList<Apfloat>() to emptyList()
            }

            else -> {
                val multiplies = mutableListOf<Apfloat>()
                val divides = mutableListOf<Apfloat>()
                var previous: MeasurementUnit = path.first()
                for (i in 1 until path.size) {
                    val current = path[i]
                    // A forward edge multiplies. For example, in the time quantity, minutes to
                    // milliseconds gives the path m, s, ms with factors 60 and 1000, so 2 m
                    // becomes 120000 ms; the opposite direction divides by the same factors.
                    val formula = conversions.edgeValueOrDefault(previous, current, null)
                    if (formula != null) {
                        multiplies += formula
                    } else {
                        conversions.edgeValueOrDefault(current, previous, null)?.let { divides += it }
                    }
                    previous = current
                }
                multiplies to divides
            }
        } ?: return null
        // All multiplications run before all divisions, whatever their order along the path.
        var result = value
        for (multiply in operations.first) {
            result = result.multiply(multiply)
        }
        for (divide in operations.second) {
            result = result.divide(divide)
        }
        return result
    }

    abstract val title: String

    abstract val units: List<MeasurementUnit>

    abstract fun buildConversions(sink: ImmutableValueGraph.Builder<MeasurementUnit, Apfloat>)

    abstract var fractionDigits: Int

    abstract var significantDigits: Int

    abstract val fractionDigitsKey: AppSettings.IntLivePref

    abstract val significantDigitsKey: AppSettings.IntLivePref

    abstract val baseUnit: MeasurementUnit

    // indexOf gives -1 if the unit is not in units.
    val indexOfBaseUnit get() = units.indexOf(baseUnit)

    abstract val topUnit: MeasurementUnit

    val indexOfTopUnit get() = units.indexOf(topUnit)

    fun getUnit(index: Int): MeasurementUnit {
        return units[index]
    }

}
