// Stand-in for an obfuscated Google Analytics for Firebase (measurement) internal: only the
// members that app/util2/CalcUtils.kt uses. There is no instance id offline.
package com.google.android.gms.internal.measurement

class AnalyticsSettings {
    fun get(): AnalyticsSettings = this

    fun appInstanceId(): Any = ""

    companion object {
        @JvmField
        val defaultInstance = AnalyticsSettings()
    }
}
