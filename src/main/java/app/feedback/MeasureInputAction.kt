package app.feedback

import app.util2.CalcUtils

class MeasureInputAction(
    private val owner: ComposerView,
) : () -> Unit {

    override fun invoke() {
        val actualHeight = owner.input.height
        if (actualHeight == ComposerView.INITIAL_VALUE) {
            // Input not laid out yet: fall back to a default height
            owner.savedHeight = CalcUtils.dpToPx(45f)
        } else if (owner.savedHeight == ComposerView.INITIAL_VALUE) {
            owner.savedHeight = actualHeight
        }
    }
}
