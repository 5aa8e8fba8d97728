/*
 * Converts the text of one input field from one unit to another and hands the result, as text, to
 * a callback through the activity. run() strips thousands separators, parses the number with
 * Apfloat and asks the view model's current Quantity to convert it. It then adds separators to the
 * output and posts it in a ResultMessage. An exception, a missing Quantity or a null conversion
 * all produce an empty string, and that empty string is still posted.
 */
package app.converter.ui;

import android.text.SpannableStringBuilder;

import app.activity.BaseActivity;
import callbacks.ResultMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.measure.MeasurementUnit;
import app.measure.Quantity;
import org.apfloat.Apfloat;
import util.EditableUtils;

public final class ConvertRunnable implements Runnable {
    public final BaseActivity activity;
    public final Function1 callback;
    public final String editorStr;
    public final MeasurementUnit fromUnit;
    public final UnitConverterViewModel viewModel;
    public final MeasurementUnit toUnit;

    public ConvertRunnable(
            String editorStr, UnitConverterViewModel viewModel, MeasurementUnit fromUnit,
            MeasurementUnit toUnit, BaseActivity activity, Function1<String, Unit> callback
    ) {
        this.editorStr = editorStr;
        this.viewModel = viewModel;
        this.fromUnit = fromUnit;
        this.toUnit = toUnit;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String result;
        String editorStr = this.editorStr;
        UnitConverterViewModel viewModel = this.viewModel;
        MeasurementUnit fromUnit = this.fromUnit;
        MeasurementUnit toUnit = this.toUnit;
        BaseActivity activity = this.activity;
        Function1 callback = this.callback;
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(editorStr);
            // Grouping characters are removed first so the remaining text parses as a plain
            // number.
            EditableUtils.removeThousandsSeparator(builder);
            // The second argument is Apfloat's precision in digits, so the input keeps at most 18
            // significant digits. Text that does not parse throws, and the catch below turns that
            // into an empty result.
            Apfloat input = new Apfloat(builder.toString(), 18L);
            // The Quantity is read from LiveData when run() executes and may be null. In that case
            // conversion is skipped and the result stays empty.
            Quantity quantity = viewModel.getUnitLiveData().getValue();
            Apfloat converted = null;
            if (quantity != null) {
                converted = quantity.convert(input, fromUnit, toUnit);
            }
            result = "";
            if (converted != null) {
                SpannableStringBuilder output = new SpannableStringBuilder(
                        com.google.android.gms.internal.ads.s_2.A(converted, 10L));
                EditableUtils.addThousandsSeparator(output);
                result = output.toString();
                if (result == null) {
                    result = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        // Posting sits after the try, so the success path and the exception path both deliver a
        // result to the callback.
        activity.postIfAlive(new ResultMessage(callback, 3, result));
    }
}
