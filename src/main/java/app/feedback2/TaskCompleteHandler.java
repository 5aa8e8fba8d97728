package app.feedback2;

import app.tasks.MainThreadExecutor;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.tasks.OnCompleteListener;

import java.util.concurrent.ThreadPoolExecutor;

import app.storage.PoolHolder;
import app.storage.StorageReference;
import app.storage.UrlRunnable;

import app.functions.Function1;

import app.intrinsics.Intrinsics;

/**
 * When the first task finishes, looks up the reference's URL on the shared pool and sends cancel,
 * failure or success to a single callback.
 */
public final class TaskCompleteHandler implements OnCompleteListener {

    public final Function1 callback;

    public final StorageReference reference;

    public TaskCompleteHandler(StorageReference reference, Function1 callback) {
        this.reference = reference;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        StorageReference ref = reference;
        Intrinsics.checkNotNullParameter("$reference", ref);
        Function1 callback = TaskCompleteHandler.this.callback;
        Intrinsics.checkNotNullParameter("$callback", callback);
        Intrinsics.checkNotNullParameter("task", task);
        // If the first task did not succeed, the callback gets a failure and no URL lookup is
        // started.
        if (!task.isSuccessful()) {
            LogUploader.notifyFailure(callback);
            return;
        }

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ThreadPoolExecutor singleton = PoolHolder.executor;

        // Resolves the URL on the pool; the result is delivered through the completion source.
        Runnable msg = new UrlRunnable(ref, taskCompletionSource);

        // The lookup finishes the completion source, which settles task1 for the listeners added
        // below.
        PoolHolder.executor.execute(msg);

        CancelCallbackListener cancelListener = new CancelCallbackListener(callback);
        TaskImpl task1 = taskCompletionSource.task;

        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        // Cancel and failure listeners run on the main thread, but the success listener is added
        // without an executor.
        task1.addOnCanceledListener(executor, cancelListener);

        ErrorCallbackListener failureListener = new ErrorCallbackListener(callback);
        task1.addOnFailureListener(executor, failureListener);

        UriSuccessListener successListener = new UriSuccessListener(callback);
        task1.addOnSuccessListener(successListener);
    }
}
