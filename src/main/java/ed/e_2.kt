/*
 * Combines b_2 and c_2 into one generic interface and adds a no-argument method k.
 */
package ed

interface e_2<T> : b_2<T>, c_2<T> {
    fun k()
}
