/*
 * A function from T to V that is also a Producer of V, with reset as its only extra member.
 */
package app.types

interface Pipeline<T : Any?, V : Any?> : Producer<V>, (T) -> V {
    fun reset()
}
