package popup

import android.view.View
import analytics.AppSettings
import analytics.QuestionnaireDialogLambda
import app.ui.listeners.FooterPanel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mivelor.calculator.main.MainActivity

/**
 * A popup posted on MainActivity, by kind (R8 merged them). Kind 1: the questionnaire prompt,
 * recorded as shown so it is offered once; its tip later points at [anchor].
 */
class ButtonPopupTask(
    private val kind: Int,
    private val activity: MainActivity,
    private val anchor: View,
    private val state: FooterPanel
) : Runnable {
    override fun run() {
        if (kind == 1) {
            AppSettings.questionnaireDialogShowed = true
            MaterialAlertDialogBuilder(activity).also(QuestionnaireDialogLambda(anchor, activity, state)).show()
        }
    }
}
