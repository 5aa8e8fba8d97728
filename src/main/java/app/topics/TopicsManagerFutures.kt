package app.topics

import androidx.activity.result.c_2
import bd.z_2
import gd.n_2

/**
 * A helper for the topics manager to use futures.
 */
abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl (
        topicsManager : n1.f
    ) : TopicsManagerFutures() {

        @JvmField
        val topicsManager : c_2 = topicsManager

        /**
         * Requests the topics asynchronously and returns them as a future.
         */
        fun getTopicsAsync(
            getTopicsRequest : n1.a_2
        ) : p7.a_2<n1.b_2> {
            return q7.a_2.f(d0.a_2.d(z_2.a(n_2.a)) {
                topicsManager.F(getTopicsRequest)
            })
        }
    }
}
