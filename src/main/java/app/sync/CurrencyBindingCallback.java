/*
 * One object serves three unrelated callbacks, and each method casts owner and view to the types
 * its own role needs. reportInvalidCounts records a dropped-event count for each key of a map.
 * onChanged reacts to a Boolean by syncing the activity's initialized flag and, on a switch to
 * true, queuing an action on the target editor after layout.
 */
package app.sync;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.mivelor.calculator.currency.CurrencyConverterActivity;

import java.util.Map;
import java.util.Set;

import app.arch.Transform;
import app.binding.BaseMainScreenBinding;
import app.guard.SyncGuard;
import app.listeners.EditTextPostAction;
import app.metrics.DroppedEvent;
import app.sqlite.Result;
import app.ui.ViewUtils;
import app.upload.ConnectionHolder;

public final class CurrencyBindingCallback implements Transform, SyncGuard.Section, Observer {
    public final Object owner;
    public final Object view;

    public CurrencyBindingCallback(Object obj, Object obj2) {
        this.owner = obj;
        this.view = obj2;
    }

    @Override
    public Object apply(Object obj) {
        ClosingHelper.TransactionHolder transactionHolder = (ClosingHelper.TransactionHolder) this.owner;
        Result result = (Result) obj;
        transactionHolder.getClass();
        result.configure(null);
        transactionHolder.getClass();
        throw null;
    }

    @Override
    public Object reportInvalidCounts() {
        // Here owner must be a ConnectionHolder and view a Map from String keys to Integer counts;
        // entries of other types fail the casts.
        ConnectionHolder connectionHolder = (ConnectionHolder) this.owner;
        Map map = (Map) this.view;
        connectionHolder.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each Integer count is widened to long and recorded against its key with the
            // INVALID_PAYLOD reason; an empty map records nothing and the method still returns
            // null.
            long intValue = ((Integer) entry.getValue()).intValue();
            DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
            String str = (String) entry.getKey();
            connectionHolder.metricsStore.recordDropped(intValue, reason, str);
        }
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        CurrencyConverterActivity currencyConverterActivity = (CurrencyConverterActivity) this.owner;
        EditText targetEditor = (EditText) this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencyConverterActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetEditor, "$this_initEditor");
        Boolean bool = (Boolean) obj;
        // A null value is ignored, and a value equal to the current initialized flag returns
        // early, so repeated emissions of the same state do nothing.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (booleanValue == currencyConverterActivity.isInitialized()) {
                return;
            }
            if (booleanValue) {
                BaseMainScreenBinding baseMainScreenBinding = currencyConverterActivity.binding2;
                if (baseMainScreenBinding != null) {
                    EditText editText = baseMainScreenBinding.leftPanel.amountField;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.currencySectionFirst.editor");
                    // Only a change to true defers targetEditor's action until the leftPanel
                    // amount field has laid out; a change to false just updates the flag below.
                    ViewUtils.INSTANCE.runOnceAfterLayout(editText, new EditTextPostAction(targetEditor));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            currencyConverterActivity.setInitialized(booleanValue);
        }
    }
}
