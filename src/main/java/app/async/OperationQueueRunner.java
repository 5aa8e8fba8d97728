/*
 * Drains queued AsyncOperation objects on whatever thread calls run. The loop waits up to one
 * second for work, then checks once more under the runner's lock before exiting. For each
 * operation taken, it wakes threads waiting on that operation and decrements pendingCount. When
 * pendingCount reaches zero, it also wakes threads waiting on the runner itself. handleMessage
 * handles no message.
 */
package app.async;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.async.AsyncOperation;

public final class OperationQueueRunner implements Runnable, Handler.Callback {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public int pendingCount;

    @Override
    public final void run() {
        do {
            AsyncOperation operation;
            try {
                operation = (AsyncOperation) queue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.w("greenDAO", Thread.currentThread().getName() + " was interruppted", e);
                return;
            }
            if (operation == null) {
                // The second poll holds the runner's lock, so the exit decision is atomic with
                // other code synchronized on this runner.
                synchronized (this) {
                    operation = (AsyncOperation) queue.poll();
                    if (operation == null)
                        return;

                }
            }
            System.currentTimeMillis();
            try {
                // executing the operation always fails, so the failure path below runs every time
                throw null;
            } catch (Throwable th) {
                System.currentTimeMillis();
                synchronized (operation) {
                    operation.notifyAll();
                }
                synchronized (this) {
                    // Only the step to zero wakes waiters; for example, 2 becomes 1 without
                    // notifying.
                    if (--pendingCount == 0)
                        notifyAll();
                }
            }
        } while (true);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }

}
