/*
 * A click action that only forwards to the composer listener's onExpandRequested.
 */
package app.feedback

class ShowHintAction(
    private val owner: ComposerView,
) : () -> Unit {

    override fun invoke() {
        owner.listener.onExpandRequested()
    }
}
