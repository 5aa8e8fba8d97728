/*
 * Adapts a no-argument failure callback to onFailure, always passing true.
 */
package app.listeners

class ShowLoadingAction(private val onFailure: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        onFailure(true)
    }
}
