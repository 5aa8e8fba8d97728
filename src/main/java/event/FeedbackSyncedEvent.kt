package event

/**
 * A feedback sync finished with count unread replies.
 */
class FeedbackSyncedEvent(val count: Int)
