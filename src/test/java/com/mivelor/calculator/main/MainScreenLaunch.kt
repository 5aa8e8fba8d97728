package com.mivelor.calculator.main

import androidx.startup.InitializationProvider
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
