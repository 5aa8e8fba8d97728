package app.events

/**
 * Posted when the feedback conversation closes.
 */
class ViewFinder
