/*
 * Holds the suspended state of a collect call: A is the label, x a saved value and y the resume
 * result.
 */
package ed

import androidx.activity.result.c_2

@oc.e_2(c = "kotlinx.coroutines.flow.AbstractFlow", f = "Flow.kt", l = [230], m = "collect")
class a_2(@JvmField val z: c_2, completion: mc.d_2<Any?>?) :
    oc.c_2(completion) {
    @JvmField
    var A: Int = 0
    @JvmField
    var x: fd.d_2? = null
    @JvmField
    var y: Any? = null

    public override fun p(result: Any?): Any? {
        this.y = result
        // set the sign bit of the label before resuming
        this.A = A or Int.MIN_VALUE
        // Re-enters z.r with this object as the continuation.
        return z.r(null, this)
    }
}
