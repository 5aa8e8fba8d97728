package com.mivelor.calculator.main

import android.app.Activity
import android.view.View
import androidx.startup.InitializationProvider
import com.mivelor.calculator.poolIdle
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Robolectric creates no manifest provider by itself; a device creates these before the screen. */
fun setupProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
}

/** As the launcher does: the manifest's launcher intent. */
fun launchMainScreen(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
}

fun idle(ms: Long = 400) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

/** A keypad key by its id name (button_<name>); its evaluation on the pool ends before the next key, which could overtake it. */
fun Activity.key(name: String) {
    findViewById<View>(resources.getIdentifier("button_$name", "id", packageName))!!.performClick()
    while (!poolIdle()) Thread.sleep(5)
    idle()
}
