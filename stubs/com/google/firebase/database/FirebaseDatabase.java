// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// the database is a tree of values kept in this process on this machine. Called members only.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final DatabaseReference root = new DatabaseReference(null, "");

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return root.child(path);
    }
}
