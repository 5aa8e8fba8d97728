/*
 * Carries no data; only the type identifies the event.
 */
package event

class ConversationOpenedEvent
