/*
 * Hands each invoked text and the held activity to MainActivity.replaceEditorText, nothing more.
 */
package app.ui.listeners

import com.mivelor.calculator.main.MainActivity

class ActivityTextSink(
    private val activity: MainActivity
) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        MainActivity.replaceEditorText(activity, text)
    }
}
