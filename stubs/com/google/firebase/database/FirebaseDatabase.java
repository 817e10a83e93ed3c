// Stand-in for the Firebase Realtime Database (not served): a small working database in memory, in
// this process. It holds one JSON-like tree; references and queries read and write it, and
// listeners hear every change on the main thread (see Repo).
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Repo repo = new Repo();

    @NonNull
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Collections.emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }
}
