/*
 * Puts the composer into edit mode. It collapses the panel first if it is expanded, focuses the
 * input and shows the soft keyboard, and swaps the read bar for the edit bar. It then tells the
 * listener and runs MeasureInputAction after the next layout of the input.
 */
package app.feedback

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui2.gone
import app.ui2.show
import app.ui.ViewUtils

class FocusInputAction(private val panel: ComposerView) : () -> Unit {
    override fun invoke() {
        // 如果处于展开状态，则先收起
        if (panel.isExpanded) {
            // The default callback means no hint action runs after collapsing.
            ComposerView.collapse(panel)
        }
        val imm = panel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        panel.input.apply {
            requestFocus()
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            // KeyPreImeHandler gets key events before the input method does.
            setKeyPreImeListener(KeyPreImeHandler(panel))
        }

        // 切换模式
        panel.readModeBar.gone()
        panel.editModeBar.show()

        // 通知监听器进入编辑模式
        panel.listener.onEditingChanged(true)

        ViewUtils.runOnceAfterLayout(
            panel.input, MeasureInputAction(panel)
        )
    }

}
