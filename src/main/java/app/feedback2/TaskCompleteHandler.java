/*
 * After the first task succeeds, requests the storage reference's download URL and attaches
 * cancel, failure and success listeners to that lookup. The cancel and failure listeners run on
 * the main-thread executor and end in LogUploader.notifyFailure. The success listener hands the
 * Uri on to UriSuccessListener. A first task that failed or was canceled goes straight to
 * notifyFailure, and no lookup is made.
 */
package app.feedback2;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

import com.google.firebase.storage.StorageReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the first task finishes, looks up the reference's download URL and sends cancel,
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
        Intrinsics.checkNotNullParameter(ref, "$reference");
        Function1 callback = TaskCompleteHandler.this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            LogUploader.notifyFailure(callback);
            return;
        }

        // Resolves the URL; the lookup settles task1 for the listeners added below.
        Task<Uri> task1 = ref.getDownloadUrl();

        CancelCallbackListener cancelListener = new CancelCallbackListener(callback);

        Executor executor = TaskExecutors.MAIN_THREAD;
        task1.addOnCanceledListener(executor, cancelListener);

        ErrorCallbackListener failureListener = new ErrorCallbackListener(callback);
        task1.addOnFailureListener(executor, failureListener);

        UriSuccessListener successListener = new UriSuccessListener(callback);
        // Registered without an executor, so it uses the Task API's default callback executor
        // rather than the explicit one above.
        task1.addOnSuccessListener(successListener);
    }
}
