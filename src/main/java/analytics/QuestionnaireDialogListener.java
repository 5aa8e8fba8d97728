/*
 * Dialog button handler that marks the questionnaire as opened in a FooterPanel flag and then
 * starts QuestionnaireActivity from the given activity.
 */
package analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.activity.BaseActivity;
import com.mivelor.calculator.main.QuestionnaireActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.FooterPanel;

public final class QuestionnaireDialogListener implements DialogInterface.OnClickListener {

    /**
     * QuestionnaireDismissListener reads the value field of a FooterPanel to decide whether to
     * show the questionnaire button and tip; when the same instance is passed to both, setting it
     * here makes that listener skip them.
     */
    public final FooterPanel questionnaireActivityOpened;

    public final BaseActivity activity;

    public QuestionnaireDialogListener(FooterPanel questionnaireFlag, BaseActivity baseActivity) {
        this.questionnaireActivityOpened = questionnaireFlag;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FooterPanel questionnaireActivityOpened = this.questionnaireActivityOpened;
        Intrinsics.checkNotNullParameter(questionnaireActivityOpened, "$questionnaireActivityOpened");
        Context activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Set before startActivity, so the flag already reads true when any later dismiss handling
        // checks it.
        questionnaireActivityOpened.value = true;
        String tag = TagHolder.INSTANCE.getTAG();
        activity.startActivity(new Intent(activity, QuestionnaireActivity.class));
    }
}
