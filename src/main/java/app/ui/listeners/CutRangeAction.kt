package app.ui.listeners

import android.content.ClipData
import android.text.Editable
import app.util.AppUtils
import calculator.input.InputRules

class CutRangeAction(
    private val editable: Editable
) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        // The text must be captured before deleteRange removes it; otherwise the clip would hold
        // the wrong text.
        val subSequence = editable.subSequence(start, end)
        InputRules.deleteRange(start, end, editable)

        val newClip = ClipData.newPlainText(
            "calculator expression",
            subSequence
        )

        AppUtils.clipboardManager.setPrimaryClip(newClip)
    }

}
