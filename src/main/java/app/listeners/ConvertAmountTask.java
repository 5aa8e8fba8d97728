package app.listeners;

import android.text.SpannableStringBuilder;

import org.apfloat.Apfloat;

import app.activity.BaseActivity;
import callbacks.Action;
import callbacks.ValueCallback;
import handoff.ResultRelay;
import runtime.NullChecks;
import text.EditableUtils;

public final class ConvertAmountTask implements Runnable {
    public final String editorStr;
    public final Apfloat rate;
    public final CurrencyChooserViewModel owner;
    public final ValueCallback callback;

    public ConvertAmountTask(String str, Apfloat apfloat, CurrencyChooserViewModel currencyChooserViewModel, ValueCallback callback) {
        this.editorStr = str;
        this.rate = apfloat;
        this.owner = currencyChooserViewModel;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String $editorStr = editorStr;
        NullChecks.checkParameter("$editorStr", $editorStr);
        Apfloat $rate = rate;
        NullChecks.checkParameter("$rate", $rate);
        CurrencyChooserViewModel this$0 = owner;
        NullChecks.checkParameter("this$0", this$0);
        ValueCallback $callback = callback;
        NullChecks.checkParameter("$callback", $callback);
        // This stays empty if anything below throws, so a non-numeric amount sends "" to the
        // callback rather than skipping it.
        String convertedStr = "";
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder($editorStr);
            // Separators are removed before parsing, since Apfloat does not accept grouped digits,
            // and are added back after formatting.
            EditableUtils.removeThousandsSeparator(builder);
            String plainStr = builder.toString();
            NullChecks.checkExpression("SpannableStringBuilder(e\u2026ndsSeparator().toString()", plainStr);
            // The amount is parsed with 18 digits of precision before it is multiplied by the
            // rate.
            Apfloat multiply = new Apfloat(plainStr, 18).multiply($rate);
            NullChecks.checkExpression("result", multiply);
            String convertedStr2 = com.google.android.gms.internal.ads.s_2.A(multiply, 2L);
            SpannableStringBuilder formatted = new SpannableStringBuilder(convertedStr2);
            EditableUtils.addThousandsSeparator(formatted);
            convertedStr = formatted.toString();
        } catch (Exception error) {
            error.printStackTrace();
        }
        String resultStr = convertedStr;
        NullChecks.checkExpression("try {\n                  \u2026_STRING\n                }", resultStr);
        Action activityProvider = this$0.converterProvider;
        // The result is posted only when converterProvider is set and returns a non-null activity;
        // otherwise the callback never runs.
        if (activityProvider != null) {
            Object obj = activityProvider.call();
            if (obj != null) {
                BaseActivity activity = (BaseActivity) obj;
                activity.postIfAlive(new ResultRelay($callback, 5, resultStr));
            }
        }
    }
}
