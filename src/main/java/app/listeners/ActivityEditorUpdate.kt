/*
 * Ignores its boolean; if the provider and its activity are both non-null, hands postIfAlive a
 * call of action with an empty string.
 */
package app.listeners

class ActivityEditorUpdate(
    private val viewModel: CurrencyChooserViewModel,
    private val action: (String) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(hasResult: Boolean) {
        val activityProvider = viewModel.converterProvider ?: return
        val activity = activityProvider() ?: return
        activity.postIfAlive { action("") }
    }
}
