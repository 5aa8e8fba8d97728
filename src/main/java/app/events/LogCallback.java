/*
 * A shared callback whose behavior depends on the interface method and, for apply, on kind. As an
 * observer it switches the main screen's result view into large result mode. As a task
 * continuation it copies a finished task's result or exception into a TaskCompletionSource. apply
 * either records dropped log events from a cursor or maps an integer to a unit.
 */
package app.events;

import android.database.Cursor;

import androidx.lifecycle.Observer;

import com.mivelor.calculator.main.MainActivity;

import reporting.TaskUtils;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.binding.MainScreenBinding;
import app.measure.Quantity;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LogCallback implements SQLiteEventStore.Function, Continuation, Function, Observer {

    public final int kind;
    public final Object target;

    public LogCallback(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object arg) {
        final MainActivity target = (MainActivity) this.target;
        Boolean value = (Boolean) arg;
        Intrinsics.checkNotNullParameter(target, "this$0");
        if (value != null) {
            boolean listView = value.booleanValue();
            MainScreenBinding binding = target.binding;
            // An uninitialized binding throws rather than silently skipping the update, while a
            // null value is ignored before the binding is touched.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.resultView.setLargeResultMode(value);
        }
    }

    @Override
    public final Object then(final Task arg) {
        final TaskCompletionSource completion = (TaskCompletionSource) target;
        final ExecutorService executor = TaskUtils.executor;
        if (arg.isSuccessful()) {
            completion.setResult(arg.getResult());
        } else {
            final Exception exception = arg.getException();
            // A failed task must carry an exception; a null one throws NullPointerException here
            // and leaves the completion source unset.
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
        return null;
    }

    @Override
    public final Object apply(final Object arg) {
        switch (kind) {
            case 0: {
                final SQLiteEventStore store = (SQLiteEventStore) target;
                final Cursor c = (Cursor) arg;
                Objects.requireNonNull(store);
                // Each row gives a count in column 0 and a log source in column 1, and every row
                // is recorded with reason MESSAGE_TOO_OLD until the cursor runs out.
                while (c.moveToNext()) {
                    final int count = c.getInt(0);
                    final String logSource = c.getString(1);
                    store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            }
            // Any kind other than 0 treats target as a Quantity and returns its unit for the given
            // integer; a null integer throws.
            default: {
                final Quantity this$0 = (Quantity) target;
                final Integer it = (Integer) arg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return this$0.getUnit(it);
            }
        }
    }
}
