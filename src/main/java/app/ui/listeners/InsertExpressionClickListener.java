package app.ui.listeners;

import android.text.SpannableStringBuilder;
import android.view.View;

import analytics.CompositeAnalytics;
import app.binding.FormattedTextBindingBase;
import formatting.SpanUtils;
import history.CalculatorResult;
import runtime.Intrinsics;

/**
 * History row click. It sends the row's saved expression, as a SpannableStringBuilder, to
 * onItemClick.
 */
public final class InsertExpressionClickListener implements View.OnClickListener {
    public final FormattedTextBindingBase binding;
    public final HistoryAdapter adapter;

    public InsertExpressionClickListener(FormattedTextBindingBase formattedTextBindingBase, HistoryAdapter historyAdapter) {
        this.binding = formattedTextBindingBase;
        this.adapter = historyAdapter;
    }

    @Override
    public final void onClick(View view) {
        FormattedTextBindingBase formattedTextBindingBase = this.binding;
        Intrinsics.f("$this_apply", formattedTextBindingBase);
        HistoryAdapter historyAdapter = this.adapter;
        Intrinsics.f("this$0", historyAdapter);
        CalculatorResult calculatorResult = formattedTextBindingBase.formattedText;
        // A row with no bound result does nothing and logs nothing.
        if (calculatorResult != null) {
            SpannableStringBuilder builder = SpanUtils.toSpannable(calculatorResult.expression);
            historyAdapter.onItemClick.j(builder);
            boolean debug = CompositeAnalytics.isDebug;
            CompositeAnalytics.Companion.logUserAction("insert_expression");
        }
    }
}
