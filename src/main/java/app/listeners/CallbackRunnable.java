/*
 * Runs a Kotlin callback as a Runnable. Both branches invoke the same task, and action only
 * changes the parameter name reported if the task is null, so a caller's choice of 0, 1 or 2 does
 * not change what runs.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final Function0<Unit> task;

    public CallbackRunnable(Function0<Unit> $task, int action) {
        this.action = action;
        this.task = $task;
    }

    @Override
    public final void run() {
        int action = this.action;
        Function0<Unit> $task = this.task;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter($task, "$onSuccess");
                $task.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter($task, "$task");
                $task.invoke();
                return;
        }
    }
}
