/*
 * Ties layout transitions to the view model's loading flag. An appearing change sets the flag to
 * true when it starts, and a disappearing change sets it back to false when it ends.
 */
package app.ui.listeners

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import com.mivelor.calculator.main.MainActivity

class MainActivityTransitionListener(private val activity: MainActivity) :
    LayoutTransition.TransitionListener {
    override fun startTransition(
        transition: LayoutTransition,
        group: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        if (transitionType == LayoutTransition.DISAPPEARING) {
            activity::class.java
        }
        if (transitionType == LayoutTransition.APPEARING) {
            activity.mainViewModel.loadingState.value = (true)
        }
    }

    override fun endTransition(
        transition: LayoutTransition,
        group: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        if (transitionType == LayoutTransition.DISAPPEARING) {
            activity.mainViewModel.loadingState.value = (false)
        }
        // This runs after every transition type. Later layout changes of resultContainer are
        // therefore not animated until a transition is assigned to it again.
        activity.binding.resultContainer.layoutTransition = null
    }
}
