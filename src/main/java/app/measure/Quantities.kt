/*
 * Creates one instance of each quantity and registers them in a LinkedHashMap under string keys,
 * so iterating the registry follows insertion order, mass first and data last.
 */
package app.measure

import java.util.LinkedHashMap

object Quantities {

    val mass = MassUnits()

    val length = LengthUnits()

    val area = AreaUnits()

    val volume = VolumeQuantity()

    val time = TimeQuantity()

    val data = DataUnits()

    val registry = LinkedHashMap<String, Quantity>()

    init {
        registry["mass"] = mass
        registry["length"] = length
        registry["area"] = area
        registry["volume"] = volume
        registry["time"] = time
        registry["data"] = data
    }

}
