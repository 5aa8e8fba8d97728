package app.listeners;

import callbacks.Action;
import runtime.NullChecks;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final Action task;

    public CallbackRunnable(Action $task, int action) {
        this.action = action;
        this.task = $task;
    }

    /**
     * Both branches call the task the same way; action changes only the name given to the null
     * check.
     */
    @Override
    public final void run() {
        int action = this.action;
        Action $task = this.task;
        switch (action) {
            case 0:
                NullChecks.checkParameter("$onSuccess", $task);
                $task.call();
                return;
            default:
                NullChecks.checkParameter("$task", $task);
                $task.call();
                return;
        }
    }
}
