// Stand-in for Play services' Tasks under a renamed package: forResult, forwarded to the served one.
package tasks;

import com.google.android.gms.tasks.Task;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }
}
