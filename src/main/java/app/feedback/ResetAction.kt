/*
 * When invoked, hands the panel to ComposerView.submitFeedback.
 */
package app.feedback

/**
 * 重置操作
 */
class ResetAction(private val panel: ComposerView) : () -> Unit {

    override fun invoke() {
        ComposerView.submitFeedback(panel)
    }
}
