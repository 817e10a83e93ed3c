// Stand-in for the Firebase Realtime Database: a location in the tree. Writes change the tree at
// once; listeners and the completion listener hear of it on the main thread afterwards.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref);
    }

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, QuerySpec.DEFAULT);
    }

    /**
     * The path may hold several segments, as in "chats/5".
     */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new DatabaseReference(repo, childPath);
    }

    /**
     * A child under a new key; keys made later sort after it.
     */
    @NonNull
    public DatabaseReference push() {
        return child(repo.nextPushKey());
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        setValue(value, null);
        return Tasks.forResult(null);
    }

    public void setValue(@Nullable Object value, @Nullable CompletionListener listener) {
        repo.set(path, ValueMapper.toTree(value), completion(listener));
    }

    /**
     * Each key may be a path below this location; other children stay as they are.
     */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        updateChildren(update, null);
        return Tasks.forResult(null);
    }

    public void updateChildren(@NonNull Map<String, Object> update, @Nullable CompletionListener listener) {
        repo.update(path, update, completion(listener));
    }

    @NonNull
    public Task<Void> removeValue() {
        removeValue(null);
        return Tasks.forResult(null);
    }

    public void removeValue(@Nullable CompletionListener listener) {
        repo.set(path, null, completion(listener));
    }

    private Runnable completion(@Nullable CompletionListener listener) {
        return listener == null ? null : () -> listener.onComplete(null, this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
