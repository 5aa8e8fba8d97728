// Stand-in for firebase-installations' StateListener (package-private in the served library): the
// two callbacks StatusDeleteFilter implements.
package app.filter;

import store.StoredEntry;

public interface EntryListener {
    boolean onEntry(StoredEntry entry);

    boolean onError(Exception error);
}
