package analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import activity.BaseActivity;
import com.mivelor.calculator.main.QuestionnaireActivity;
import internal.Checks;
import internal.QuestionnaireFlag;

public final class QuestionnaireDialogListener implements DialogInterface.OnClickListener {

    public final QuestionnaireFlag questionnaireActivityOpened;

    public final BaseActivity activity;

    public QuestionnaireDialogListener(QuestionnaireFlag questionnaireFlag, BaseActivity baseActivity) {
        this.questionnaireActivityOpened = questionnaireFlag;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuestionnaireFlag questionnaireActivityOpened = this.questionnaireActivityOpened;
        Checks.checkParameter("$questionnaireActivityOpened", questionnaireActivityOpened);
        Context activity = this.activity;
        Checks.checkParameter("$activity", activity);
        // Marks the questionnaire as opened before starting it. QuestionnaireDismissListener
        // checks a flag of this type to decide whether to show the tip.
        questionnaireActivityOpened.value = true;
        String tag = TagHolder.tag;
        activity.startActivity(new Intent(activity, QuestionnaireActivity.class));
    }
}
