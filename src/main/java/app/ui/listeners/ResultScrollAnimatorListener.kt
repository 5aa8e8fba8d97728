/*
 * Handles the end of some other animation. Only when the activity's pendingKeyboardSwitch is set,
 * it clears the flag and animates the editor's scroll from its current scrollY to the bottom
 * through EditorScrollListener. The cancel, repeat and start callbacks do nothing.
 */
package app.ui.listeners

import analytics.EditorScrollListener
import android.animation.Animator
import android.animation.ValueAnimator
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity

class ResultScrollAnimatorListener(
    private val activity: MainActivity,
    private val editor: CalculatorEditor
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        val pendingSwitch = activity.pendingKeyboardSwitch
        if (!pendingSwitch) return

        // Cleared before the scroll starts, so a later end callback scrolls again only if the flag
        // has been set once more.
        activity.pendingKeyboardSwitch = false

        val layout = editor.layout
        // With no layout yet, the height counts as 0 and end clamps to 0 unless the padding
        // exceeds the view height.
        val layoutHeight = layout?.height ?: 0
        val paddingTop = editor.paddingTop
        val paddingBottom = editor.paddingBottom
        val start = editor.scrollY
        // Scrolls to the bottom, clamped at 0. A layout of 900, a view of 600 and padding of 20+20
        // give 340.
        val end = maxOf(layoutHeight - editor.height + paddingTop + paddingBottom, 0)
        // A fresh animator on each call; nothing here cancels an earlier scroll that is still
        // running.
        val valueAnimator = ValueAnimator.ofInt(start, end)
        val listener = EditorScrollListener(editor)
        valueAnimator.addUpdateListener(listener)
        valueAnimator.start()

        val pendingResults = activity.mainViewModel.pendingResults
        pendingResults.value
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
