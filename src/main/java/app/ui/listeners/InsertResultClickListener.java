package app.ui.listeners;

import android.text.SpannableStringBuilder;
import android.view.View;

import analytics.CompositeAnalytics;
import app.binding.FormattedTextBindingBase;
import app.result.CalculatorResult;
import app.text.EditableUtils;
import uc.i_2;

/**
 * Inserts the result shown in this binding into the adapter's editor on click.
 */
public final class InsertResultClickListener implements View.OnClickListener {
    public final FormattedTextBindingBase binding;
    public final ResultListAdapter adapter;

    public InsertResultClickListener(FormattedTextBindingBase binding, ResultListAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FormattedTextBindingBase binding = this.binding;
        i_2.f("$this_apply", binding);
        ResultListAdapter adapter = this.adapter;
        i_2.f("this$0", adapter);
        CalculatorResult calculatorResult = binding.formattedText;
        // With no result bound yet, a click does nothing and logs nothing.
        if (calculatorResult != null) {
            SpannableStringBuilder text = EditableUtils.toSpannable(calculatorResult.text);
            adapter.editor.insertText(text);
            // Logged only after the insert, so the event counts actual insertions.
            CompositeAnalytics.Tracker.logEvent("insert_result");
        }
    }
}
