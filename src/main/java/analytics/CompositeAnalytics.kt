/*
 * Gates, queues and sends Firebase analytics events and user properties, and turns device, display
 * and time readings into fixed bucket labels. Every logging call goes through the enabled flag,
 * which is computed once when the companion loads. If that flag is false, the call is only written
 * to Logcat. If it is true but initialized is still false, the call is wrapped in a lambda and
 * appended to pendingEvents instead of touching instance. So instance must be assigned before
 * initialized is set to true.
 */
package analytics

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.CalculatorApplication
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Analytics facade backed by Firebase. Calls made before initialization are queued in [pendingEvents].
 */
class CompositeAnalytics {
    companion object {
        /**
         * True for every build type except the one named "staging", so release and debug builds
         * both count here.
         */
        val isDebug = BuildConfig.BUILD_TYPE != "staging"

        /**
         * Whether analytics is enabled: only for non-staging builds or the app selected
         * for Firebase debug analytics, and only before the cut-off date.
         */
        @SuppressLint("PrivateApi")
        @JvmField
        val enabled: Boolean = run {
            // Reads the system property through reflection on the hidden SystemProperties class,
            // because that class is not part of the public SDK.
            val appId = try {
                ((Class.forName("android.os.SystemProperties").getMethod(
                    "get", String::class.java
                )).invoke(null, "debug.firebase.analytics.app") as String)
            } catch (e: Exception) {
                // Any reflection failure leaves appId null, so isActiveAppId below becomes false
                // and only isDebug and the date can enable analytics.
                e.printStackTrace()
                null
            }
            // Matches only when the debug analytics property names exactly this app id.
            val isActiveAppId = appId == "com.mivelor.calculator"
            // The cut-off is checked once at class load, so a process that starts before it stays
            // enabled until it restarts, even after the cut-off passes.
            val endDateTime = LocalDateTime.of(2023, 8, 5, 0, 0)
            val beforeEndDate = LocalDateTime.now().isBefore(endDateTime)
            (isDebug || isActiveAppId) && beforeEndDate
        }

        @JvmField
        val tag = CompositeAnalytics::class.simpleName

        /**
         * Must be assigned before initialized becomes true, because a direct call or a drained
         * queued lambda reads it and would throw UninitializedPropertyAccessException if it were
         * unset.
         */
        lateinit var instance: FirebaseAnalytics

        /**
         * Marked volatile so a write on one thread is seen by logging calls on other threads.
         * Until it is true, calls are only queued.
         */
        @Volatile
        @JvmField
        var initialized = false

        /**
         * Queued calls in arrival order. Each lambda captures its own name, params or value, and
         * reaches instance only when it is run.
         */
        @JvmField
        val pendingEvents = ArrayList<() -> Unit>()

        // Java callers read the four fields above both as static fields (ads/AdValueTracker) and
        // through the companion's getters (ButtonClickListener).
        fun getEnabled() = enabled
        fun getTag() = tag
        fun getInitialized() = initialized
        fun getPendingEvents() = pendingEvents

        /**
         * Lowercase names kept as their own labels by manufacturerName. Any other manufacturer is
         * reported as one shared bucket.
         */
        val manufacturers = setOf(
            "samsung",
            "sony",
            "sharp",
            "oppo",
            "google",
            "fujitsu",
            "kyocera",
            "huawei",
            "xiaomi",
            "vivo",
            "realme",
            "oneplus",
            "lge",
            "motorola",
            "tcl",
        )

        /**
         * Shared by all the logPageView-style helpers below, which build a one-entry Bundle and
         * pass it here.
         */
        private fun compositeLogEvent(name: String, params: Bundle) {
            if (enabled) {
                Log.d(tag, "compositeLogEvent: initialized=$initialized")
                if (initialized) instance.logEvent(name, params)
                else pendingEvents.add { instance.logEvent(name, params) }
            } else {
                Log.d(tag, "compositeLogEvent: enabled=false")
            }
        }

        /**
         * Same gate and queue for an already built event, such as OpenEventLogger.
         */
        fun compositeLogEvent(event: () -> Unit) {
            // Unlike the Bundle overload, this one writes no Logcat line when enabled, and it runs
            // or queues the caller's lambda as is.
            if (enabled) {
                if (initialized) event() else pendingEvents.add(event)
            } else {
                Log.d(tag, "compositeLogEvent: enabled=false")
            }
        }

        /**
         * The event objects are passed as the () -> Unit event, so they go through the same
         * enabled check and queue.
         */
        fun logOpenApp() = compositeLogEvent(OpenEventLogger())

        fun logOpenAppCount(value: String) = compositeLogEvent(OpenCountEvent(value))

        /**
         * Uses the same gate and queue as events. The value is passed through unchanged, including
         * null.
         */
        fun compositeSetUserProperty(name: String, value: String?) {
            if (enabled) {
                Log.d(tag, "compositeSetUserProperty: initialized=$initialized")
                if (initialized) instance.setUserProperty(name, value)
                else pendingEvents.add { instance.setUserProperty(name, value) }
            } else {
                Log.d(tag, "compositeSetUserProperty: enabled=false")
            }
        }

        /**
         * SDK 31 and 32 both map to "android_12". Every level below 29 falls into one bucket.
         */
        fun androidVersionName(): String {
            val androidVersionName = when {
                (Build.VERSION.SDK_INT == 29) -> "android_10"
                (Build.VERSION.SDK_INT == 30) -> "android_11"
                ((Build.VERSION.SDK_INT == 31) || (Build.VERSION.SDK_INT == 32)) -> "android_12"
                (Build.VERSION.SDK_INT > 32) -> "android_13_or_above"
                else -> "android_9_or_below"
            }
            return androidVersionName
        }

        fun manufacturerName(): String {
            // Lowercased before lookup, so "Samsung" and "samsung" both give "samsung".
            val manufacturerName = Build.MANUFACTURER.lowercase()
            return if (manufacturers.contains(manufacturerName)) manufacturerName else "other_manufacturer"
        }

        fun screenRatioName(): String {
            val screenResolution = Resources.getSystem().displayMetrics
            val width = screenResolution.widthPixels
            val height = screenResolution.heightPixels
            // A zero or negative dimension gives NaN. Every comparison below is false for NaN, so
            // it ends as "ratio_1.5_or_below". The metrics follow the current orientation, so a
            // landscape reading below 1 lands there too.
            val ratio = when {
                ((!(width > 0)) || (!(height > 0))) -> Float.NaN
                else -> (height.toFloat() / width.toFloat())
            }
            // First match wins, so each branch covers the range from its threshold up to the one
            // above it. For example, 1080x2400 gives 2.222, which is "ratio_2.2".
            return when {
                (ratio >= 2.5f) -> "ratio_2.5_or_above"
                (ratio >= 2.4f) -> "ratio_2.4"
                (ratio >= 2.3f) -> "ratio_2.3"
                (ratio >= 2.2f) -> "ratio_2.2"
                (ratio >= 2.1f) -> "ratio_2.1"
                (ratio >= 2.0f) -> "ratio_2.0"
                (ratio >= 1.9f) -> "ratio_1.9"
                (ratio >= 1.8f) -> "ratio_1.8"
                (ratio >= 1.7f) -> "ratio_1.7"
                (ratio >= 1.6f) -> "ratio_1.6"
                else -> "ratio_1.5_or_below"
            }
        }

        /**
         * Exactly 1 gets its own label. For example, 1.25 falls in "screen_zoom_1_to_1.5". A
         * negative or NaN scale matches no range and ends in the "3_or_above" bucket.
         */
        fun screenZoomName(): String =
            CalculatorApplication.screenScale.let {
                when {
                    (it in 0f..<0.5f) -> "screen_zoom_0_to_0.5"
                    (it in 0.5f..<1f) -> "screen_zoom_0.5_to_1"
                    (it == 1f) -> "screen_zoom_1"
                    (it > 1f && it < 1.5f) -> "screen_zoom_1_to_1.5"
                    (it in 1.5f..<2f) -> "screen_zoom_1.5_to_2"
                    (it in 2f..<2.5f) -> "screen_zoom_2_to_2.5"
                    (it in 2.5f..<3f) -> "screen_zoom_2.5_to_3"
                    else -> "screen_zoom_3_or_above"
                }
            }

        /**
         * Uses the same buckets as screenZoomName, applied to the system font scale from the
         * application configuration. For example, 1.3 gives "font_scale_1_to_1.5".
         */
        fun fontScaleName(): String =
            CalculatorApplication.applicationContext.resources.configuration.fontScale.let {
                when {
                    (it in 0f..<0.5f) -> "font_scale_0_to_0.5"
                    (it in 0.5f..<1f) -> "font_scale_0.5_to_1"
                    (it == 1f) -> "font_scale_1"
                    (it > 1f && it < 1.5f) -> "font_scale_1_to_1.5"
                    (it in 1.5f..<2f) -> "font_scale_1.5_to_2"
                    (it in 2f..<2.5f) -> "font_scale_2_to_2.5"
                    (it in 2.5f..<3f) -> "font_scale_2.5_to_3"
                    else -> "font_scale_3_or_above"
                }
            }

        /**
         * Masks out every bit except the night-mode bits, so other uiMode flags such as the device
         * type do not change the result.
         */
        fun uiModeName(): String =
            when (CalculatorApplication.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                UI_MODE_NIGHT_UNDEFINED -> "undefined"

                UI_MODE_NIGHT_NO -> "light"

                UI_MODE_NIGHT_YES -> "dark"

                else -> "other_ui_mode"
            }

        /**
         * Two-hour buckets by hour of day. For example, 13:45 gives "hour_12_to_14". Hours 22 and
         * 23 reach the else branch.
         */
        fun hourRangeName(time: LocalDateTime): String = when (time.hour) {
            0, 1 -> "hour_0_to_2"

            2, 3 -> "hour_2_to_4"

            4, 5 -> "hour_4_to_6"

            6, 7 -> "hour_6_to_8"

            8, 9 -> "hour_8_to_10"

            10, 11 -> "hour_10_to_12"

            12, 13 -> "hour_12_to_14"

            14, 15 -> "hour_14_to_16"

            16, 17 -> "hour_16_to_18"

            18, 19 -> "hour_18_to_20"

            20, 21 -> "hour_20_to_22"

            else -> "hour_22_to_24"
        }

        /**
         * Sunday is the only day handled by the else branch.
         */
        fun dayOfWeekName(time: LocalDateTime): String = when (time.dayOfWeek) {
            DayOfWeek.MONDAY -> "monday"

            DayOfWeek.TUESDAY -> "tuesday"

            DayOfWeek.WEDNESDAY -> "wednesday"

            DayOfWeek.THURSDAY -> "thursday"

            DayOfWeek.FRIDAY -> "friday"

            DayOfWeek.SATURDAY -> "saturday"

            else -> "sunday"
        }

        /**
         * Each of these helpers sends one event with a single string parameter, using the name and
         * key fixed in its own line.
         */
        fun logPageView(page: String) =
            compositeLogEvent("able_page", Unit.run { Bundle().also { it.putString("a_page_view", page) } })

        fun logUserAction(userActionValue: String) =
            compositeLogEvent("able_user_action", Unit.run { Bundle().also { it.putString("a_user_action", userActionValue) } })

        fun logRate(rateValue: String) =
            compositeLogEvent("able_rate", Unit.run { Bundle().also { it.putString("a_rate", rateValue) } })

        /**
         * Exact cent amounts up to 9 keep their own label, and 10 or more share one. For example,
         * 7 gives "ltv_7_cents" and 25 gives "ltv_10_cents_or_above". Because the test is only "at
         * most 9", a negative value such as -3 gives "ltv_-3_cents".
         */
        fun logUserLtv(ltvCents: Long) =
            compositeLogEvent("able_user_ltv", Unit.run {
                Bundle().also {
                    it.putString(
                        "a_user_after_v10010_ltv",
                        if (ltvCents <= 9) "ltv_${ltvCents}_cents" else "ltv_10_cents_or_above"
                    )
                }
            })

        fun logUnitConverter(type: String) =
            compositeLogEvent("able_unit_converter", Unit.run { Bundle().also { it.putString("a_unit_converter", type) } })

        fun logCurrencyConverter(type: String) =
            compositeLogEvent("able_currency_converter", Unit.run { Bundle().also { it.putString("a_currency_converter", type) } })

        fun logDiscountCalculator(type: String) =
            compositeLogEvent("able_discount_calculator", Unit.run { Bundle().also { it.putString("a_discount_calculator", type) } })

        fun logCalculatorUsage(type: String) =
            compositeLogEvent("able_calculator_usage", Unit.run { Bundle().also { it.putString("a_calculator_usage", type) } })

        fun logOperatorUsage(type: String) =
            compositeLogEvent("able_operator_usage", Unit.run { Bundle().also { it.putString("a_operator_usage", type) } })

        fun logActivityRecreate(type: String) =
            compositeLogEvent("able_recreate_activity", Unit.run { Bundle().also { it.putString("a_activity", type) } })

        /**
         * Sends its value under the "able_test" event, with no filtering beyond the enabled gate.
         */
        fun testEvent(testValue: String) =
            compositeLogEvent("able_test", Unit.run { Bundle().also { it.putString("a_test", testValue) } })
    }
}
