/*
 * A multi-purpose callback selected by the interface method and, for the observer, by kind. The
 * observer either toggles error mode on the main screen's result view or sets sound effects on a
 * list of views. apply groups event_metadata cursor rows by event id into a map owned by the
 * caller, as EventLoader uses it. then forwards a task's outcome into a TaskCompletionSource.
 */
package app.events;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.Observer;

import com.mivelor.calculator.main.MainActivity;

import reporting.TaskUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallback implements SQLiteEventStore.Function, Continuation, Observer {

    public final int kind;
    public final Object target;

    public TaskCallback(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object arg) {
        // Kind 3 updates the view list. Every other kind drives error mode, even though default is
        // written first.
        switch (kind) {
            default: {
                final MainActivity target = (MainActivity) this.target;
                Boolean value = (Boolean) arg;
                Intrinsics.checkNotNullParameter(target, "this$0");
                if (value != null) {
                    boolean listView = value.booleanValue();
                    MainScreenBinding binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.resultView.setErrorMode(value);
                }
                break;
            }
            case 3: {
                List<View> list = (List<View>) target;
                Boolean enabled = (Boolean) arg;
                Intrinsics.checkNotNullParameter(list, "$soundAndHapticButtonList");
                if (enabled != null) {
                    boolean play = enabled.booleanValue();
                    // Every view in the list gets the same setting, and a null value leaves all of
                    // them untouched.
                    for (View v : list) {
                        v.setSoundEffectsEnabled(play);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object apply(final Object arg) {
        // target must be a mutable map. apply ignores kind and adds to whatever the map already
        // holds.
        Map<Long, Set<SQLiteEventStore.Metadata>> finalResult = (Map<Long, Set<SQLiteEventStore.Metadata>>) target;
        Cursor c = (Cursor) arg;
        // Columns are event_id, name and value, in the projection order EventLoader queries.
        // Example: rows (5,a,1), (5,b,2) and (8,a,1) give 5 mapped to a set of two entries and 8
        // mapped to a set of one.
        while (c.moveToNext()) {
            long id = c.getLong(0);
            Set<SQLiteEventStore.Metadata> set = finalResult.get(id);
            if (set == null) {
                set = new HashSet();
                finalResult.put(id, set);
            }
            set.add(new SQLiteEventStore.Metadata(c.getString(1), c.getString(2)));
        }
        return null;
    }

    @Override
    public final Object then(final Task arg) {
        final TaskCompletionSource completion = (TaskCompletionSource) target;
        final ExecutorService executor = TaskUtils.executor;
        if (arg.isSuccessful()) {
            completion.setResult(arg.getResult());
        } else {
            final Exception exception = arg.getException();
            // A failed task without an exception throws here and never completes the source.
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
        return null;
    }
}
