/*
 * When invoked, forwards to the panel listener's onAttachRequested callback.
 */
package app.feedback

/**
 * 关闭操作
 */
class CloseAction(private val panel: ComposerView) : () -> Unit {

    override fun invoke() {
        panel.listener.onAttachRequested()
    }
}
