package com.mivelor.calculator

import analytics.BackgroundExecutors
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (callbacks that Retrofit posts there), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Nothing runs or waits on the background pool (a cache file is created, then written). */
fun poolIdle() = BackgroundExecutors.threadPool.run { activeCount == 0 && queue.isEmpty() }
