/*
 * BlockCanary context that turns each reported main-thread block into an analytics event and an
 * uploaded text log. onBlock buckets the block duration and CPU-busy flag into strings. If
 * analytics is disabled, it only writes a debug log. Otherwise it logs the event at once, or
 * queues a PerformanceEventLogger until analytics is initialized. It then builds a log from the
 * time elapsed since the AppStartTimes marks plus the block info, and uploads it to a per-date
 * folder under BlockLogStorage with no-op callbacks.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import analytics.CompositeAnalytics.Companion as AnalyticsLogger
import com.github.moduth.blockcanary.BlockCanaryContext
import com.github.moduth.blockcanary.internal.BlockInfo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BlockReporter : BlockCanaryContext() {
	override fun onBlock(context: Context, blockEvent: BlockInfo) {
		val debug = AnalyticsLogger.isDebug
		
		// duration
		val durationName = when (blockEvent.timeCost) {
			in 500L..<600L -> "500ms_to_600ms"
			in 600L..<700L -> "600ms_to_700ms"
			in 700L..<800L -> "700ms_to_800ms"
			in 800L..<900L -> "800ms_to_900ms"
			in 900L..<1000L -> "900ms_to_1000ms"
			else -> "1000ms_above"
		}
		
		// cpu busy
		val cpuBusy = blockEvent.cpuBusy
		val value = (if (cpuBusy) "is_busy" else "is_not_busy")
		
		if (!AnalyticsLogger.enabled) {
			Log.d(AnalyticsLogger.tag, "compositeLogEvent: enabled=false")
		} else {
			Log.d(AnalyticsLogger.tag, "compositeLogEvent: initialized=${AnalyticsLogger.initialized}")
			if (AnalyticsLogger.initialized) {
				val bundle =
					Bundle().apply {
						putString("a_freeze_threshold", "500ms")
						putString("a_freeze_duration", durationName)
						putString("a_cpu_busy", value)
					}
				AnalyticsLogger.instance.logEvent("able_performance", bundle)
			} else {
				// queued until analytics is initialized
				AnalyticsLogger.pendingEvents.add(PerformanceEventLogger(durationName, value))
			}
		}
		
		val currentTime = System.currentTimeMillis()
		// If AppStartTimes was never set, so the value is still 0, these differences equal the raw
		// epoch milliseconds.
		val timePassedSinceApplicationCreate = currentTime - AppStartTimes.applicationCreateTime
		val timePassedSinceMainActivityCreate = currentTime - AppStartTimes.mainActivityCreateTime
		val blockLog =
			"timePassedSinceApplicationCreate = $timePassedSinceApplicationCreate\n" +
					"timePassedSinceMainActivityCreate = $timePassedSinceMainActivityCreate\n" +
					"$blockEvent"
		Log.d(AppStartTimes.tag, "onBlock: blockLog:\n$blockLog")
		val dateName = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
		val dateTimeName = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
		// The folder is named by the date alone, while the file name carries the full ISO
		// date-time, so each block gets its own file.
		val logFileName = "block_log_10109_$dateTimeName.txt"
		val logFile = BlockLogStorage.blockLogFolder.child(dateName).child(logFileName)
		
		val bytes = blockLog.toByteArray()
		val onSuccess = NoOpAction
		val onFailure = ExceptionCallback
		val uploadTask = logFile.putBytes(bytes)
		uploadTask.addOnSuccessListener { onSuccess() }
		uploadTask.addOnFailureListener { onFailure(it) }
	}
	
	/**
	 * Matches the 500ms sent as a_freeze_threshold and the lower end of the first duration bucket.
	 */
	override fun provideBlockThreshold(): Int = 500
	
	override fun provideQualifier(): String = "versionCode=10109 buildType=release"
	
	/**
	 * Falls back to the literal string "null" when no user id is set.
	 */
	override fun provideUid(): String = AppSettings.userId ?: "null"
}
