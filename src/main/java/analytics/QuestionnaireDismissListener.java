package analytics;

import android.content.DialogInterface;
import android.view.View;

import activity.BaseActivity;
import internal.Checks;
import internal.QuestionnaireFlag;
import reflect.KProperty;
import app.ui.ViewUtils;

public final class QuestionnaireDismissListener implements DialogInterface.OnDismissListener {

    public final QuestionnaireFlag questionnaireActivityOpened;

    public final View tipAnchorView;

    public final BaseActivity activity;

    public QuestionnaireDismissListener(View view, BaseActivity baseActivity, QuestionnaireFlag questionnaireFlag) {
        this.questionnaireActivityOpened = questionnaireFlag;
        this.tipAnchorView = view;
        this.activity = baseActivity;
    }

    /**
     * Every dismiss records the dialog as shown. If the questionnaire was not opened, it also
     * records the tip as shown and posts a TipPopup.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        QuestionnaireFlag questionnaireActivityOpened = this.questionnaireActivityOpened;
        Checks.checkParameter("$questionnaireActivityOpened", questionnaireActivityOpened);
        View tipAnchorView = this.tipAnchorView;
        Checks.checkParameter("$tipAnchorView", tipAnchorView);
        BaseActivity activity = this.activity;
        Checks.checkParameter("$activity", activity);
        AppSettingsAll.Companion.getClass();
        AppSettingsAll.BooleanPref dialogShown = AppSettingsAll.questionnaireDialogShown;
        KProperty<Object>[] properties = AppSettingsAll.SettingsProperties.properties;
        dialogShown.setValue(properties[24], true);
        if (!questionnaireActivityOpened.value) {
            AppSettingsAll.questionnaireTipShown.setValue(properties[25], true);
            // Posted on tipAnchorView rather than run during the dismiss callback.
            ViewUtils.postOnView(tipAnchorView, new TipPopup(activity, tipAnchorView));
        }
    }
}
