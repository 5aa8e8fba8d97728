package analytics

/**
 * The names ads/AdValueTracker queues LtvEventLogger and LtvEventLogger2 under.
 */
class PendingLtvCentsEvent : () -> Unit by LtvEventLogger()

class PendingNumericLtvEvent(ltvValue: Double) : () -> Unit by LtvEventLogger2(ltvValue)
