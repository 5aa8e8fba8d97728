package com.mivelor.calculator

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * A device starts the app (Application.onCreate) once per process; Robolectric starts it again for
 * every test in one JVM. Before each start, give back what a new process starts with: an EventBus
 * with no subscribers.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
