package popup

import analytics.QuestionnaireDialogLambda
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.main.MainActivity

/**
 * Posted by the AC key (kind 1): shows the questionnaire dialog, anchored on the title-bar
 * questionnaire button; onClosed runs when the dialog is answered or closed.
 */
class ButtonPopupTask(
    private val kind: Int,
    private val activity: MainActivity,
    private val button: Button,
    private val onClosed: () -> Unit
) : Runnable {
    override fun run() {
        s_2.s(AlertDialog.Builder(activity), QuestionnaireDialogLambda(button, activity, onClosed)).show()
    }
}
