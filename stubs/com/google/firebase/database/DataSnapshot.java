// Stand-in for the Firebase Realtime Database: an unchanging copy of a location's value. getValue
// maps it to plain values (Map, List, String, Long, Double, Boolean) or to a model class.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    @Nullable
    public Object getValue() {
        return ValueMapper.toPlain(value);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ValueMapper.fromTree(value, valueType);
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        Object child = value;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            child = child instanceof Map ? ((Map<?, ?>) child).get(segment) : null;
        }
        return new DataSnapshot(ref.child(path), child);
    }

    /**
     * The children in the order of the query the snapshot came from.
     */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
