package app.feedback

class ReopenAction(private val panel: ConversationView) : () -> Unit {

    override fun invoke() {
        // Same behavior as ResetAction: submits the current feedback.
        panel.submitFeedback()
    }
}
