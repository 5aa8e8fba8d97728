/*
 * Runs submitted tasks one at a time and in submission order on the delegate executor; each
 * wrapped task starts the next one when it finishes.
 */
package app.sync;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    public Runnable activeTask;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    /**
     * Takes the next wrapped task, or null when the queue is empty; null clears activeTask, so the
     * next execute call restarts the chain.
     */
    public final synchronized void scheduleNext() {
        Runnable poll = this.taskQueue.poll();
        this.activeTask = poll;
        if (poll != null) {
            this.delegate.execute(poll);
        }
    }

    @Override
    public final synchronized void execute(final Runnable runnable) {
        this.taskQueue.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                    // scheduleNext runs whether the task returns or throws, so one failing task
                    // does not stall the queue.
                    SerialExecutor.this.scheduleNext();
                } catch (Throwable th) {
                    SerialExecutor.this.scheduleNext();
                    throw th;
                }
            }
        });
        if (this.activeTask == null) {
            scheduleNext();
        }
    }
}
