/*
 * Adapts a no-argument failure callback to onFailure, always passing false.
 */
package app.listeners

class HideLoadingAction(private val onFailure: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        onFailure(false)
    }
}
