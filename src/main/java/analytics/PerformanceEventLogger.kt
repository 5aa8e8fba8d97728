/*
 * Queued form of BlockReporter's able_performance event, replaying the fixed 500ms threshold and
 * the stored duration and CPU-busy strings when invoked.
 */
package analytics

import android.os.Bundle

internal class PerformanceEventLogger(
	private val freezeDuration: String,
	private val cpuBusy: String,
) : () -> Unit {
	override operator fun invoke() {
		val bundle =
			Bundle().apply {
				putString("a_freeze_threshold", "500ms")
				putString("a_freeze_duration", freezeDuration)
				putString("a_cpu_busy", cpuBusy)
			}
		CompositeAnalytics.instance.logEvent("able_performance", bundle)
	}
}
