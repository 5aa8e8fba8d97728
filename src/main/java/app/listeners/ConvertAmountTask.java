/*
 * Converts an amount typed in the currency editor by a rate and hands the formatted text to a
 * callback on the converter's activity. run passes the text through
 * EditableUtils.removeThousandsSeparator, parses it with Apfloat at 18 digits of precision,
 * multiplies by rate, formats the product and adds separators back. The result is delivered
 * through postIfAlive on the activity returned by the view model's provider.
 */
package app.listeners;

import android.text.SpannableStringBuilder;

import org.apfloat.Apfloat;

import app.activity.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.EditableUtils;

public final class ConvertAmountTask implements Runnable {
    public final String editorStr;
    public final Apfloat rate;
    public final CurrencyChooserViewModel owner;
    public final Function1<String, Unit> callback;

    public ConvertAmountTask(String str, Apfloat apfloat, CurrencyChooserViewModel currencyChooserViewModel, Function1<String, Unit> callback) {
        this.editorStr = str;
        this.rate = apfloat;
        this.owner = currencyChooserViewModel;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String $editorStr = editorStr;
        Intrinsics.checkNotNullParameter($editorStr, "$editorStr");
        Apfloat $rate = rate;
        Intrinsics.checkNotNullParameter($rate, "$rate");
        CurrencyChooserViewModel this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<String, Unit> $callback = callback;
        Intrinsics.checkNotNullParameter($callback, "$callback");
        // This stays empty if parsing or formatting throws, so after any failure the callback
        // still runs, with an empty string.
        String convertedStr = "";
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder($editorStr);
            EditableUtils.removeThousandsSeparator(builder);
            String plainStr = builder.toString();
            Intrinsics.checkNotNullExpressionValue(plainStr, "SpannableStringBuilder(e\u2026ndsSeparator().toString()");
            // Example: with a rate of 2, an editor text of 1234.5 gives a product of 2469 before
            // formatting; text that is not a number makes the Apfloat constructor throw.
            Apfloat multiply = new Apfloat(plainStr, 18).multiply($rate);
            Intrinsics.checkNotNullExpressionValue(multiply, "result");
            String convertedStr2 = com.google.android.gms.internal.ads.s_2.A(multiply, 2L);
            SpannableStringBuilder formatted = new SpannableStringBuilder(convertedStr2);
            EditableUtils.addThousandsSeparator(formatted);
            convertedStr = formatted.toString();
        } catch (Exception error) {
            error.printStackTrace();
        }
        String resultStr = convertedStr;
        Intrinsics.checkNotNullExpressionValue(resultStr, "try {\n                  \u2026_STRING\n                }");
        // If there is no provider, or the provider returns null, the result is dropped and the
        // callback never runs.
        Function0<BaseActivity> activityProvider = this$0.getConverterProvider();
        if (activityProvider != null) {
            Object obj = activityProvider.invoke();
            if (obj != null) {
                BaseActivity activity = (BaseActivity) obj;
                activity.postIfAlive(() -> $callback.invoke(resultStr));
            }
        }
    }
}
