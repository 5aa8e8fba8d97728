/*
 * Runs when the questionnaire dialog closes. It records in AppSettings that the dialog was closed,
 * and, when the FooterPanel flag shows the questionnaire was not opened, turns on the
 * questionnaire button setting and posts a TipPopup anchored to the given view.
 */
package analytics;

import android.content.DialogInterface;
import android.view.View;

import app.activity.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.FooterPanel;
import app.ui.ViewUtils;

public final class QuestionnaireDismissListener implements DialogInterface.OnDismissListener {

    public final FooterPanel questionnaireActivityOpened;

    public final View tipAnchorView;

    public final BaseActivity activity;

    public QuestionnaireDismissListener(View view, BaseActivity baseActivity, FooterPanel questionnaireFlag) {
        this.questionnaireActivityOpened = questionnaireFlag;
        this.tipAnchorView = view;
        this.activity = baseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FooterPanel questionnaireActivityOpened = this.questionnaireActivityOpened;
        Intrinsics.checkNotNullParameter(questionnaireActivityOpened, "$questionnaireActivityOpened");
        View tipAnchorView = this.tipAnchorView;
        Intrinsics.checkNotNullParameter(tipAnchorView, "$tipAnchorView");
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AppSettings.SettingsProperties.setQuestionnaireDialogClosed(true);
        // Only a close without opening the questionnaire leads to the button and tip;
        // QuestionnaireDialogListener sets this flag when it starts the questionnaire.
        if (!questionnaireActivityOpened.value) {
            AppSettings.SettingsProperties.setShowQuestionnaireButton(true);
            // Posting to the view defers building the popup until the view's queue runs it,
            // instead of doing it inside the dismiss callback.
            ViewUtils.postOnView(tipAnchorView, new TipPopup(activity, tipAnchorView));
        }
    }
}
