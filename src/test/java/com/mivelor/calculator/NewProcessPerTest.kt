package com.mivelor.calculator

import analytics.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * A device starts the app (Application.onCreate) once per process; Robolectric starts it again for
 * every test in one JVM. Before each start, give back what a new process starts with: an EventBus
 * with no subscribers, and settings LiveData with no observers (the screens a test leaves open
 * would keep a setting listening to the last test's preferences).
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (field in AppSettings::class.java.declaredFields.filter { AppSettings.LivePref::class.java.isAssignableFrom(it.type) }) {
            @Suppress("UNCHECKED_CAST")
            val pref = field.apply { isAccessible = true }.get(null) as LiveData<Any?>
            @Suppress("UNCHECKED_CAST")
            (observers.get(pref) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach(pref::removeObserver)
        }
    }
}
