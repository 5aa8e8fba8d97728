/*
 * Holds the suspended state of the channel emitAll call named in its annotation: C is the label, B
 * the resume result, and x, y, z saved values.
 */
package ed

import androidx.activity.o_2
import dd.k_2

@oc.e_2(
    c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt",
    f = "Channels.kt",
    l = [36, 37],
    m = "emitAllImpl\$FlowKt__ChannelsKt"
)
class d_2<T>(completion: mc.d_2<Any?>?) : oc.c_2(completion) {
    @JvmField
    var A: Boolean = false
    @JvmField
    var B: Any? = null
    @JvmField
    var C: Int = 0
    @JvmField
    var x: c_2<T>? = null
    @JvmField
    var y: k_2? = null
    @JvmField
    var z: dd.e_2? = null

    public override fun p(result: Any?): Any? {
        this.B = result
        // set the sign bit of the label before resuming
        this.C = C or 0x80_00_00_00.toInt()
        // Re-enters o_2.f with nulls, false and this object as the continuation.
        return o_2.f(null, null, false, this)
    }
}
