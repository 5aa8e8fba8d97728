/*
 * Lets a history row's stored result be inserted. A click turns the bound record's serialized text
 * back into styled text and passes it to the adapter's long-click callback.
 */
package app.ui.listeners;

import android.text.SpannableStringBuilder;
import android.view.View;

import analytics.CompositeAnalytics;
import app.binding.FormattedTextBindingBase;
import analytics.SpanTextCodec;
import com.mivelor.calculator.common.database.HistoryRecord;

public final class InsertResultClickListener implements View.OnClickListener {
    public final FormattedTextBindingBase binding;
    public final HistoryAdapter adapter;

    public InsertResultClickListener(FormattedTextBindingBase binding, HistoryAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FormattedTextBindingBase binding = this.binding;
        HistoryAdapter adapter = this.adapter;
        HistoryRecord calculatorResult = binding.mFormattedText;
        // If no record is bound, the click does nothing at all, so it is neither decoded nor
        // logged.
        if (calculatorResult != null) {
            // SpanTextCodec converts the saved text string back into a SpannableStringBuilder,
            // restoring its spans.
            SpannableStringBuilder text = SpanTextCodec.INSTANCE.textToSpannable(calculatorResult.text);
            // The decoded text goes through the same callback the adapter uses for long clicks, so
            // both paths insert the same way.
            adapter.getOnLongClick().invoke(text);
            CompositeAnalytics.Companion.logUserAction("insert_result");
        }
    }
}
