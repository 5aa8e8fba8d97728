/*
 * Fills a material alert dialog builder for the questionnaire: custom layout, positive and
 * negative buttons, a dismiss listener and no cancelling.
 */
package analytics

import android.view.View
import app.activity.BaseActivity
import app.ui.listeners.FooterPanel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mivelor.calculator.R

internal class QuestionnaireDialogLambda(
    private val anchorView: View,
    private val context: BaseActivity,
    private val listener: FooterPanel,
) : Function1<MaterialAlertDialogBuilder, Unit> {

    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.apply {
            // Inside apply the builder is the nearest receiver, so a bare context would resolve to
            // the builder's own; the activity is named explicitly.
            val ctx = this@QuestionnaireDialogLambda.context

            setView(R.layout.dialog_questionnaire)

            val positiveText = ctx.getString(R.string.questionnaire_dialog_button_positive)
            val positiveListener = QuestionnaireDialogListener(listener, ctx)
            setPositiveButton(positiveText, positiveListener)

            val negativeText = ctx.getString(R.string.questionnaire_dialog_button_negative)
            // The negative button only closes the dialog through the default button behaviour.
            setNegativeButton(negativeText, NoOpDialogClickListener())

            setOnDismissListener(QuestionnaireDismissListener(anchorView, ctx, listener))

            // Back press and outside taps cannot close it, so a button choice is required.
            setCancelable(false)
        }
    }

}
