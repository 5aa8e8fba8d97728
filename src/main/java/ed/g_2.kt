/*
 * Implements c_2 with an a method that always throws NullPointerException, whatever value it gets.
 */
package ed

class g_2 : c_2<Any?> {
    override fun a(value: Any?, continuation: mc.d_2<in jc.f>): Any? {
        throw NullPointerException()
    }
}
