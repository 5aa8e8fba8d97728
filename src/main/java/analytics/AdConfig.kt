/*
 * Holds a fixed start and end time plus a log tag, mirrored as a plain Java field.
 */
package analytics

import java.time.LocalDateTime

object AdConfig {
    val startDate: LocalDateTime = LocalDateTime.of(2022, 10, 15, 0, 0)
    val endDate: LocalDateTime = LocalDateTime.of(2022, 10, 29, 0, 0)

    val TAG: String? = AdConfig::class.simpleName

    /** TAG as ads/AdValueTracker reads it. */
    @JvmField
    val tag = TAG
}
