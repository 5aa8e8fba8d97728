package com.mivelor.calculator

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app in Robolectric as a device would: the Application from the manifest, then the
 * launcher activity, then the steps of the script named by -Dscript, one a line:
 * `click ID`, `longclick ID` (ID, the rest of the line: a view's id name, else its text, else its
 * class's simple name; a click goes to the view or, as a tap, its nearest clickable ancestor; a long click is a finger's long
 * press on the end of the named text, else on the view's centre), `type ID TEXT`, `menu ID`, `back`,
 * `follow` (another app's intent is printed), `push KEY=VALUE ...`, `wait MS`. After each step it
 * prints the screen and the toast shown; with -Dshots=DIR it also saves a PNG. -Dservers
 * names the local stand-in servers to start first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
class AppLauncher {
    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    private var step = 0
    private var toasts = 0

    @Test
    fun run() {
        // Retrofit posts its callbacks to the main thread only on what it takes for a device.
        System.setProperty("java.vm.name", "Dalvik")
        // Local stand-ins of the app's servers (-Dservers=class,class): each class's static start().
        System.getProperty("servers")?.split(",")?.filter { it.isNotBlank() }?.forEach {
            Class.forName(it.trim()).getMethod("start").invoke(null)
        }
        // A device creates the manifest's content providers (androidx.startup, Firebase) at start.
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers?.forEach {
                Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java), it.authority)
            }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        val script = System.getProperty("script")?.takeIf { it.isNotEmpty() }
        val lines = script?.let { File(it).readLines() } ?: emptyList()
        for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            perform(line)
            settle()
            printScreen()
        }
    }

    /** A person's pause between two taps: what the step started in the background ends and shows. */
    private fun settle() {
        val end = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.lastOrNull()?.pause()?.stop()
        activities.add(Robolectric.buildActivity(cls, intent).setup())
        printScreen()
    }

    private val top get() = activities.last().get()

    private fun perform(line: String) {
        val words = line.split(" ", limit = 3)
        when (words[0]) {
            "click" -> tapped(find(line.substringAfter(" "))).performClick()
            "longclick" -> press(line.substringAfter(" "))
            "type" -> (find(words[1]) as TextView).apply { requestFocus(); text = words.getOrElse(2) { "" } }
            "menu" -> menu(id(words[1]))
            "back" -> back()
            "follow" -> follow(shadowOf(top).nextStartedActivity ?: error("no activity was started"))
            "push" -> push(words.drop(1).joinToString(" ").split(" ").associate {
                it.substringBefore("=") to it.substringAfter("=")
            })
            "wait" -> ShadowLooper.idleMainLooper(words[1].toLong(), TimeUnit.MILLISECONDS)
            else -> error("unknown step: ${words[0]}")
        }
    }

    /** A finger's long press: on the end of the named text, where NAME is the view's text, else on the view's centre. */
    private fun press(name: String) {
        val view = find(name)
        val x = (view as? TextView)?.takeIf { it.text.toString() == name && it.layout != null }
            ?.run { totalPaddingLeft + layout.getPrimaryHorizontal(text.length) - scrollX - 5 } ?: (view.width / 2f)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        val finger = { action: Int ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + view.height / 2f, 0)
                .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        }
        view.rootView.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        view.rootView.dispatchTouchEvent(finger(MotionEvent.ACTION_UP))
    }

    /** The started activity, where it is the app's; another app's intent is printed, as a device hands it on. */
    private fun follow(intent: Intent) {
        if (intent.component?.packageName == app.packageName) return start(intent)
        @Suppress("DEPRECATION") val sent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
        println("-- intent for another app: ${sent.action} ${sent.data ?: ""} ${sent.getStringExtra(Intent.EXTRA_TEXT) ?: ""}")
    }

    /** An overflow-menu item: of a shown action menu view (a toolbar's), else the activity's options menu. */
    private fun menu(id: Int) {
        val menus = windows().flatMap { views(it) }.filterIsInstance<androidx.appcompat.widget.ActionMenuView>()
        if (menus.none { it.menu.performIdentifierAction(id, 0) }) shadowOf(top).clickMenuItem(id)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun back() {
        val windows = windows()
        val dialog = windows.lastOrNull { it !== top.window.decorView }
        if (dialog != null) {
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            return
        }
        @Suppress("DEPRECATION") top.onBackPressed()
        if (top.isFinishing) {
            activities.removeAt(activities.size - 1).pause().stop().destroy()
            activities.lastOrNull()?.restart()?.resume()
        }
    }

    private fun push(data: Map<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).first().serviceInfo
        val cls = Class.forName(info.name).asSubclass(Service::class.java)
        val service = Robolectric.buildService(cls).create().get()
        val message = Class.forName("com.google.firebase.messaging.RemoteMessage")
            .getConstructor(Bundle::class.java)
            .newInstance(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })
        cls.getMethod("onMessageReceived", message.javaClass).invoke(service, message)
    }

    /** The id of the name: the app's, else android's; 0 where neither has one. */
    private fun idOf(name: String): Int =
        app.resources.getIdentifier("${app.packageName}:id/$name", null, null).takeIf { it != 0 }
            ?: app.resources.getIdentifier("android:id/$name", null, null) // a bare number would be taken as the id itself

    private fun id(name: String): Int = idOf(name).takeIf { it != 0 } ?: error("no id $name")

    /** The view with the id (else the text, else the class's simple name) in the topmost window that shows one. */
    private fun find(name: String): View {
        val id = idOf(name)
        fun shown(match: (View) -> Boolean) =
            windows().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { it.isShown && match(it) } }
        return shown { if (id != 0) it.id == id else (it as? TextView)?.text?.toString() == name }
            ?: shown { it.javaClass.simpleName == name } ?: error("no shown view $name")
    }

    /** The view, else its nearest ancestor that takes the tap. */
    private fun tapped(view: View): View =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    /** The roots of the shown windows: the activity's, then dialogs, sheets and popups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val hidden = activities.dropLast(1).map { it.get().window.decorView }
        return views.filter { it.isShown && hidden.none { h -> h === it } }
    }

    private fun printScreen() {
        ShadowLooper.idleMainLooper()
        if (activities.isEmpty()) return println("== (the app is closed)")
        println("== ${top.javaClass.name}")
        for (root in windows()) {
            if (root !== top.window.decorView) println("-- window ${root.javaClass.simpleName}")
            printViews(root)
        }
        if (ShadowToast.shownToastCount() > toasts) println("-- toast ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        System.getProperty("shots")?.takeIf { it.isNotEmpty() }?.let { dir ->
            val root = top.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir).mkdirs()
            File(dir, "step${step++}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun printViews(view: View) {
        if (!view.isShown) return
        if (view is TextView && (view.text.isNotEmpty() || view.id != View.NO_ID)) {
            val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?") else "-"
            val checked = if (view is CompoundButton) " [${if (view.isChecked) "x" else " "}]" else ""
            println("  $name: ${view.text}$checked")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
