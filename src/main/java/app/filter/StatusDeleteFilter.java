/*
 * Passes the id of each entry whose status is 3, 4 or 5 to a result sink and returns true only for
 * those entries; onError always returns false.
 */
package app.filter;

import store.StoredEntry;
import tasks.ResultSink;

public final class StatusDeleteFilter implements EntryListener {

    public final ResultSink<String> sink;

    public StatusDeleteFilter(ResultSink<String> sink) {
        this.sink = sink;
    }

    @Override
    public final boolean onEntry(StoredEntry cacheWriteEntry) {
        boolean isCanceled = cacheWriteEntry.getStatus() == 3;
        boolean isFailed = cacheWriteEntry.getStatus() == 4;
        boolean isProcessed = cacheWriteEntry.getStatus() == 5;
        if (isCanceled || isFailed || isProcessed) {
            this.sink.offer(cacheWriteEntry.id);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onError(Exception error) {
        return false;
    }
}
