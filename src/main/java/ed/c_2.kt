/*
 * Declares a generic interface whose method a takes a value of T and a continuation.
 */
package ed

interface c_2<T> {
    fun a(value: T, continuation: mc.d_2<in jc.f>): Any?
}
