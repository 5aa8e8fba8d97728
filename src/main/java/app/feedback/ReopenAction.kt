/*
 * When invoked, hands the panel to ComposerView.submitFeedback.
 */
package app.feedback

class ReopenAction(private val panel: ComposerView) : () -> Unit {

    override fun invoke() {
        ComposerView.submitFeedback(panel)
    }
}
