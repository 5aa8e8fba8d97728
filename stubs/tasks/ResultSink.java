// Stand-in for Play services' TaskCompletionSource under its renamed package (offer =
// trySetResult): it completes a served TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultSink<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public boolean offer(T result) {
        return source.trySetResult(result);
    }
}
