// Stand-in for Firebase Realtime Database's DatabaseReference: one node of the local value tree
// (see FirebaseDatabase). Called members only.
package com.google.firebase.database;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {
    private static final AtomicLong pushCount = new AtomicLong();

    private final DatabaseReference parent;
    private final String key;
    private final Map<String, DatabaseReference> children = new ConcurrentHashMap<>();
    private volatile Object value;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** The node at a slash-separated path below this one, created on first use. */
    public DatabaseReference child(String path) {
        DatabaseReference node = this;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                final DatabaseReference parentNode = node;
                node = node.children.computeIfAbsent(part, k -> new DatabaseReference(parentNode, k));
            }
        }
        return node;
    }

    /** A new child under a unique key that sorts in creation order. */
    public DatabaseReference push() {
        return child(String.format("-%013d%06d", System.currentTimeMillis(), pushCount.incrementAndGet() % 1000000));
    }

    public Task<Void> setValue(Object value) {
        this.value = value;
        // what a run reads back: the node's path and its value
        Log.d("FirebaseDatabase", "setValue: " + path() + " = " + value);
        return Tasks.forResult(null);
    }

    private String path() {
        return parent == null ? "" : parent.path() + "/" + key;
    }

    public String getKey() {
        return parent == null ? null : key;
    }
}
