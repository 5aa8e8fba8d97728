/*
 * Shared, mutable start timestamps that BlockReporter reads as milliseconds; both stay 0 until
 * assigned.
 */
package analytics

object AppStartTimes {
	val tag = AppStartTimes::class.simpleName
	var applicationCreateTime: Long = 0L
	var mainActivityCreateTime: Long = 0L
}
