/*
 * Fills an AlertDialog builder for the history dialog. The title, message and button labels come
 * from string resources. The positive button gets a ClearDialogClickListener for the activity and
 * the negative button gets a NoOpDialogClickListener. Creating and showing the dialog is left to
 * whoever holds the builder.
 */
package app.ui.listeners

import analytics.NoOpDialogClickListener
import androidx.appcompat.app.AlertDialog
import com.mivelor.calculator.R
import com.mivelor.calculator.main.MainActivity

class HistoryDialogLambda(
    private val activity: MainActivity
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(it: AlertDialog.Builder) {
        it.setTitle(activity.resources.getString(R.string.history_dialog_title))
        it.setMessage(activity.resources.getString(R.string.history_dialog_message))
        it.setPositiveButton(
            activity.resources.getString(R.string.history_dialog_button_positive),
            ClearDialogClickListener(activity)
        )
        it.setNegativeButton(
            activity.resources.getString(R.string.history_dialog_button_negative),
            NoOpDialogClickListener()
        )
    }
}
