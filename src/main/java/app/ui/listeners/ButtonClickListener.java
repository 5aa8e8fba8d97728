/*
 * Handles clicks for several screens, chosen by index. Index 0 is the equals key: it shows the
 * latest evaluated record or its error message, saves a new result to history, reports new
 * failures to analytics and the error reporter, and updates the counters behind rating prompts.
 * Index 1 opens the questionnaire, and any other index hands the activity to l0_2.t. For equals,
 * the latest record is read from resultRecords, where EvaluationRunnable posts it. It is then
 * copied into pendingResults, which becomes the "last shown" value that the next press compares
 * against.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import analytics.AppSettings;
import analytics.CompositeAnalytics;
import analytics.ErrorLogTask;
import analytics.ErrorReporter;
import analytics.ErrorTypeEvent;
import androidx.fragment.app.l0_2;
import app.activity.BaseActivity;
import app.binding.MainScreenBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivelor.calculator.common.RatingUtils;
import com.mivelor.calculator.common.calculation.exception.DomainException;
import com.mivelor.calculator.common.calculation.exception.EvaluationException;
import com.mivelor.calculator.common.calculation.exception.OutOfRangeException;
import com.mivelor.calculator.common.calculation.exception.ParsingException;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.main.QuestionnaireActivity;
import com.mivelor.calculator.main.ResultView;
import com.mivelor.calculator.settings.AboutActivity;
import androidx.lifecycle.ViewModelKt;
import com.mivelor.calculator.common.database.HistoryRecord;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.apfloat.Apfloat;

import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Indexes 0 and 1 require the activity to be a MainActivity and
     * every other value requires an AboutActivity, because the cast in each branch fails
     * otherwise.
     */
    public final int index;
    public final BaseActivity activity;

    public ButtonClickListener(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                String tag = MainActivity.TAG;
                CompositeAnalytics.Companion.logOperatorUsage("equal");
                MainViewModel mainViewModel = mainActivity.getMainViewModel();
                // History and error reports are only written when the result differs from the last one shown.
                boolean resultChanged = mainViewModel.getResultRecords().getValue() != mainViewModel.getPendingResults().getValue();
                // From here on, pendingResults holds the record being shown. StateObserver also
                // copies live results into it in large-result mode, so an equals press after such
                // an update finds no change and skips history and error reporting. The test above
                // compares references, so an equal record posted as a new object still counts as
                // changed.
                mainViewModel.getPendingResults().setValue(mainViewModel.getResultRecords().getValue());
                // Both flags are set on every equals press, before the record is read and even
                // when there is none.
                AppSettings.SettingsProperties.setLargeResultMode(true);
                mainActivity.setPendingKeyboardSwitch(true);
                ResultRecord value = mainViewModel.getPendingResults().getValue();
                // When there is no evaluated record yet, nothing is shown, saved, reported or
                // counted.
                if (value != null) {
                    String describeError = value.describeError();
                    // A non-null error description takes precedence over the numeric result: the
                    // error text is shown and the history state is set to true.
                    if (describeError != null) {
                        MainScreenBinding mainScreenBinding = mainActivity.binding;
                        if (mainScreenBinding != null) {
                            ResultView resultView = mainScreenBinding.resultView;
                            mainActivity.getMainViewModel().getHistoryVisibleState().setValue(Boolean.TRUE);
                            resultView.setErrorMessage(describeError);
                        } else {
                            throw null;
                        }
                    } else {
                        // A record with neither an error message nor a result shows nothing, but
                        // it still passes through the error and rating steps below.
                        Apfloat arithmeticValue = value.getResult();
                        if (arithmeticValue != null) {
                            MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                            if (mainScreenBinding2 != null) {
                                ResultView resultView2 = mainScreenBinding2.resultView;
                                mainActivity.getMainViewModel().getHistoryVisibleState().setValue(Boolean.FALSE);
                                resultView2.setResult(arithmeticValue);
                                // The display above is refreshed on every press, but history is
                                // written only when the result changed.
                                if (resultChanged) {
                                    MainScreenBinding mainScreenBinding3 = mainActivity.binding;
                                    if (mainScreenBinding3 != null) {
                                        // The saved expression is a copy of the editor text
                                        // without line breaks, with its number spans formatted
                                        // first. A null copy skips the history insert.
                                        Editable copiedEditableTextWithoutLineBreaks = mainScreenBinding3.editor.getCopiedEditableTextWithoutLineBreaks();
                                        if (copiedEditableTextWithoutLineBreaks == null) {
                                            copiedEditableTextWithoutLineBreaks = null;
                                        } else {
                                            MainActivity.Companion.formatNumberSpans(copiedEditableTextWithoutLineBreaks);
                                        }
                                        if (copiedEditableTextWithoutLineBreaks != null) {
                                            MainScreenBinding mainScreenBinding4 = mainActivity.binding;
                                            if (mainScreenBinding4 != null) {
                                                CharSequence text = mainScreenBinding4.resultView.getText();
                                                Spannable spannable = null;
                                                // The saved result is the result view's current
                                                // text, which setResult has just filled. If that
                                                // text is not Spannable, no record is inserted.
                                                if (text instanceof Spannable) {
                                                    spannable = (Spannable) text;
                                                }
                                                if (spannable != null) {
                                                    MainViewModel mainViewModel2 = mainActivity.getMainViewModel();
                                                    // The record gets id 0, the current time, and empty
                                                    // strings for the four remaining text fields.
                                                    HistoryRecord calculatorResult = new HistoryRecord(0, copiedEditableTextWithoutLineBreaks, spannable, new Date(), "", "", "", "");
                                                    // The insert is launched in the view model's scope,
                                                    // so this click does not wait for it and it is
                                                    // cancelled if the view model is cleared.
                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InsertHistoryRecordCoroutineKt.insertHistoryRecord(mainViewModel2, calculatorResult, continuation));
                                                }
                                            } else {
                                                throw null;
                                            }
                                        }
                                    } else {
                                        throw null;
                                    }
                                }
                                // Counts every displayed numeric result, changed or not; for
                                // example, a stored 4 becomes 5.
                                int intValue = AppSettings.SettingsProperties.getValidCalculationCount() + 1;
                                AppSettings.SettingsProperties.setValidCalculationCount(intValue);
                                Log.d(MainActivity.TAG, "validCalculationCount=" + intValue);
                            } else {
                                throw null;
                            }
                        }
                    }
                    // Error reporting does not depend on which branch displayed the record, and it
                    // runs only for a failure that is new.
                    Exception error = value.getException();
                    if (error != null && resultChanged) {
                        // ParsingException maps to invalid_expression, DomainException to
                        // out_of_domain and OutOfRangeException to value_out_of_range. Any other
                        // exception, including EvaluationException, keeps calculation_error.
                        String errorType = "calculation_error";
                        if (error instanceof ParsingException) {
                            errorType = "invalid_expression";
                        } else if (error instanceof DomainException) {
                            errorType = "out_of_domain";
                        } else if (!(error instanceof OutOfRangeException)) {
                            boolean evaluationError = error instanceof EvaluationException;
                        } else {
                            errorType = "value_out_of_range";
                        }
                        // With analytics disabled, the event is dropped and only a debug line is
                        // logged. With analytics enabled but not yet initialized, an
                        // ErrorTypeEvent is queued in pendingEvents instead of being sent.
                        if (!CompositeAnalytics.Companion.getEnabled()) {
                            Log.d(CompositeAnalytics.Companion.getTag(), "compositeLogEvent: enabled=false");
                        } else {
                            String analyticsTag = CompositeAnalytics.Companion.getTag();
                            Log.d(analyticsTag, "compositeLogEvent: initialized=" + CompositeAnalytics.Companion.getInitialized());
                            if (CompositeAnalytics.Companion.getInitialized()) {
                                FirebaseAnalytics firebaseAnalytics = CompositeAnalytics.Companion.getInstance();
                                if (firebaseAnalytics != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("a_error_type", errorType);
                                    firebaseAnalytics.logEvent("able_error", bundle);
                                } else {
                                    throw null;
                                }
                            } else {
                                CompositeAnalytics.Companion.getPendingEvents().add(new ErrorTypeEvent(errorType));
                            }
                        }
                        String expression = value.getExpression();
                        // This mapping starts from a different default but ends at the same
                        // category as errorType for every exception type.
                        String errorCategory = "value_out_of_range";
                        if (error instanceof ParsingException) {
                            errorCategory = "invalid_expression";
                        } else if (error instanceof DomainException) {
                            errorCategory = "out_of_domain";
                        } else if (!(error instanceof OutOfRangeException)) {
                            boolean evaluationFailure = error instanceof EvaluationException;
                            errorCategory = "calculation_error";
                        }
                        String reporterTag = ErrorReporter.INSTANCE.getTag();
                        Log.d(reporterTag, "FirebaseDatabaseUtils.compositeAppendExpressionWithError: initialized=" + ErrorReporter.INSTANCE.getInitialized());
                        // The expression and category are written at once when the reporter is
                        // initialized, and otherwise are queued as an ErrorLogTask.
                        if (ErrorReporter.INSTANCE.getInitialized()) {
                            ErrorReporter.ErrorWriter.INSTANCE.writeError(expression, errorCategory);
                        } else {
                            ErrorReporter.INSTANCE.getPendingErrors().add(new ErrorLogTask(expression, errorCategory));
                        }
                    }
                    boolean hasError = value.getException() != null;
                    // Any press with an error writes 0. A press without one increments the counter
                    // only while rating is not yet enabled, and that press enables it. For
                    // example, a stored 2 with no error and the flag off becomes 3 and turns the
                    // flag on; a later error-free press leaves it at 3.
                    if (!RatingUtils.INSTANCE.getRatingEnabled()) {
                        int openCount = 0;
                        if (!hasError) {
                            openCount = AppSettings.SettingsProperties.getOpenCountWithNoCalculationErrors() + 1;
                        }
                        AppSettings.SettingsProperties.setOpenCountWithNoCalculationErrors(openCount);
                        Log.d(RatingUtils.INSTANCE.getTAG(), "openCountWithNoCalculationErrors=" + openCount);
                        RatingUtils.INSTANCE.setRatingEnabled(true);
                    } else if (hasError) {
                        AppSettings.SettingsProperties.setOpenCountWithNoCalculationErrors(0);
                        Log.d(RatingUtils.INSTANCE.getTAG(), "openCountWithNoCalculationErrors=0");
                    }
                }
                return;
            // Index 1 opens the questionnaire screen from the main activity.
            case 1:
                MainActivity hostActivity = (MainActivity) this.activity;
                String questionnaireTag = MainActivity.TAG;
                hostActivity.startActivity(new Intent(hostActivity, QuestionnaireActivity.class));
                return;
            default:
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                l0_2.t(aboutActivity);
                return;
        }
    }
}
