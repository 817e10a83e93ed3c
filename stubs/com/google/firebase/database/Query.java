// Stand-in for the Firebase Realtime Database: a view of a location's children, optionally ordered
// by one child's value, filtered to an equal value and limited to the last n. Without an order the
// children come in key order.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.List;

public class Query {

    final Repo repo;
    final List<String> path;
    final QuerySpec spec;

    Query(Repo repo, List<String> path, QuerySpec spec) {
        this.repo = repo;
        this.path = path;
        this.spec = spec;
    }

    @NonNull
    public Query orderByChild(@NonNull String childPath) {
        return new Query(repo, path, spec.orderByChild(childPath));
    }

    @NonNull
    public Query limitToLast(int limit) {
        return new Query(repo, path, spec.limitToLast(limit));
    }

    @NonNull
    public Query equalTo(String value) {
        return new Query(repo, path, spec.equalTo(value));
    }

    @NonNull
    public Query equalTo(double value) {
        return new Query(repo, path, spec.equalTo(ValueMapper.toTree(value)));
    }

    @NonNull
    public Query equalTo(boolean value) {
        return new Query(repo, path, spec.equalTo(value));
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        repo.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        repo.listen(this, listener, true);
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        repo.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        repo.unlisten(this, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        repo.unlisten(this, listener);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(repo, path);
    }
}
