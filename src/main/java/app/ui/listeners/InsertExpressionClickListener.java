/*
 * Handles a tap on a history row: it rebuilds the stored expression text of the row's bound record
 * as a spannable, passes it to the adapter's click callback and logs the insert action.
 */
package app.ui.listeners;

import android.text.SpannableStringBuilder;
import android.view.View;

import analytics.CompositeAnalytics;
import app.binding.FormattedTextBindingBase;
import analytics.SpanTextCodec;
import com.mivelor.calculator.common.database.HistoryRecord;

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
        HistoryAdapter historyAdapter = this.adapter;
        HistoryRecord calculatorResult = formattedTextBindingBase.mFormattedText;
        // A row with no bound record ignores the click and logs nothing.
        if (calculatorResult != null) {
            SpannableStringBuilder builder = SpanTextCodec.INSTANCE.textToSpannable(calculatorResult.expression);
            // What happens to the text is decided by the callback given to the adapter.
            historyAdapter.getOnClick().invoke(builder);
            CompositeAnalytics.Companion.logUserAction("insert_expression");
        }
    }
}
