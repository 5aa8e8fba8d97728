/*
 * Evaluates the editor text with the view model's calculator engine and publishes the outcome as a
 * ResultRecord that also carries the expression string. Because postValue is used, it may run off
 * the main thread, and observers receive the record on the main thread.
 */
package app.ui.listeners;

import android.text.Spannable;

import evaluation.EvalContext;
import org.apfloat.Apfloat;

public final class EvaluationRunnable implements Runnable {
    public final MainViewModel viewModel;
    public final Spannable editorStr;
    public final EvalContext evaluationContext;
    public final String expression;

    public EvaluationRunnable(MainViewModel mainViewModel, Spannable editorStr, EvalContext evaluationContext, String expression) {
        this.viewModel = mainViewModel;
        this.editorStr = editorStr;
        this.evaluationContext = evaluationContext;
        this.expression = expression;
    }

    @Override
    public final void run() {
        MainViewModel mainViewModel = this.viewModel;
        Spannable spannable = this.editorStr;
        EvalContext evalContext = this.evaluationContext;
        String str = this.expression;
        // Either the value or the failure is posted, never both.
        ResultRecord resultRecord;
        try {
            Apfloat apfloat = mainViewModel.getCalculatorEngine().evaluate(spannable, evalContext);
            resultRecord = new ResultRecord(apfloat, null, str);
        } catch (Exception e) {
            e.printStackTrace();
            resultRecord = new ResultRecord(null, e, str);
        }
        mainViewModel.getResultRecords().postValue(resultRecord);
    }
}
