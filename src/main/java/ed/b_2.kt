/*
 * Declares a generic interface whose one method r takes a nullable l_2$a and a continuation.
 */
package ed

import androidx.lifecycle.`l_2$a`

interface b_2<T> {
    fun r(event: `l_2$a`?, continuation: mc.d_2<*>): Any?
}
