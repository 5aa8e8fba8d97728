package app.sync

import app.ui.listeners.CalculatorKeyHandler
import app.util.AppUtils

/**
 * Posted after CalculatorKeyHandler.applyLastResult (kind 1): turns back on the four animators it
 * switched off.
 */
class PostAction(private val kind: Int, private val handler: CalculatorKeyHandler) : Runnable {
    override fun run() {
        AppUtils.setLayoutWeightAnimatorEnabled(handler.editor, true)
        AppUtils.setLayoutWeightAnimatorEnabled(handler.resultView, true)
        handler.editor.textSizeAnimatorEnabled = true
        handler.resultView.textSizeAnimatorEnabled = true
    }
}
