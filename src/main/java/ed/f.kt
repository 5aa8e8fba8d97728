/*
 * Wraps a k_2 block, exposed as v after an unchecked cast to a p over c_2 and a continuation.
 */
package ed

import app.sync.k_2
import tc.p

class f<T>(
    block: k_2
) : androidx.activity.result.c_2() {
    @JvmField
    val v: p<c_2<in T>, mc.d_2<in jc.f>, Any?> = block as p<c_2<in T>, mc.d_2<in jc.f>, Any?>
}
