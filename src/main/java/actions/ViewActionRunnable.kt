package actions

import android.view.View

/**
 * Posted after a synthetic tap has been dispatched (kind 1): turns the view's click sound back on,
 * which the tap had turned off so that it made no sound.
 */
class ViewActionRunnable(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        view.isSoundEffectsEnabled = true
    }
}
