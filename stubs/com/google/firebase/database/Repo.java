// Stand-in for the Firebase Realtime Database: the in-memory tree and its listeners. The tree is
// made of unchanging maps (sorted by key) and leaves (String, Long, Double, Boolean); a write
// builds new maps along its path, so snapshots keep the value they were made with. After each
// write every listener whose location is above, at or below the written one gets its events, each
// worked out by comparing the query's view before and after; they run on the main thread, in
// order, as does a write's completion listener after them. A new listener first gets the current
// value, or every current child as added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Repo {

    /**
     * Keys that are 32-bit integers sort first, by value; the others after them, as strings.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) return intA.compareTo(intB);
        if (intA != null) return -1;
        if (intB != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long pushCounter;
    private Handler handler;

    synchronized void set(List<String> path, Object value, Runnable done) {
        root = with(root, path, 0, value);
        changed(path);
        post(done);
    }

    synchronized void update(List<String> path, Map<String, Object> update, Runnable done) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            for (String segment : entry.getKey().split("/")) {
                if (!segment.isEmpty()) childPath.add(segment);
            }
            // Paths in one update are not checked against each other here, so with "a" and "a/b"
            // both present the entry that comes later in the map's order wins; the Firebase SDK
            // rejects an update in which one path is an ancestor of another.
            root = with(root, childPath, 0, ValueMapper.toTree(entry.getValue()));
        }
        changed(path);
        post(done);
    }

    synchronized void listen(Query query, Object listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) registrations.add(registration);
        deliver(registration);
    }

    synchronized void unlisten(Query query, Object listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            // A plain location drops the listener from every query at that path.
            if (registration.listener == listener && registration.query.path.equals(query.path)
                    && (query.spec.isDefault() || registration.query.spec.equals(query.spec))) {
                registration.active = false;
                iterator.remove();
            }
        }
    }

    /**
     * 8 characters of the time and 12 of a counter, from an alphabet in ASCII order, so that keys
     * made later sort later.
     */
    synchronized String nextPushKey() {
        StringBuilder key = new StringBuilder();
        append(key, System.currentTimeMillis(), 8);
        // The last 12 characters count up across the process here, where the Firebase SDK fills
        // them with random characters and increments them only for keys made in the same
        // millisecond.
        append(key, pushCounter++, 12);
        return key.toString();
    }

    private static void append(StringBuilder key, long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        key.append(chars);
    }

    private Object get(List<String> path) {
        Object node = root;
        for (String segment : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    private static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = with(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    private void changed(List<String> path) {
        for (Registration registration : new ArrayList<>(registrations)) {
            List<String> at = registration.query.path;
            int common = Math.min(at.size(), path.size());
            if (at.subList(0, common).equals(path.subList(0, common))) deliver(registration);
        }
    }

    private void deliver(Registration registration) {
        Query query = registration.query;
        DatabaseReference ref = query.getRef();
        Object view = query.spec.view(get(query.path));
        Object last = registration.lastView;
        boolean first = !registration.delivered;
        registration.lastView = view;
        registration.delivered = true;

        if (registration.listener instanceof ValueEventListener) {
            if (first || !Objects.equals(last, view)) {
                ValueEventListener listener = (ValueEventListener) registration.listener;
                DataSnapshot snapshot = new DataSnapshot(ref, view);
                post(registration, () -> listener.onDataChange(snapshot));
            }
            return;
        }

        ChildEventListener listener = (ChildEventListener) registration.listener;
        Map<String, Object> before = children(last);
        Map<String, Object> after = children(view);
        for (Map.Entry<String, Object> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                post(registration, () -> listener.onChildRemoved(snapshot));
            }
        }
        List<String> keptBefore = new ArrayList<>();
        for (String key : before.keySet()) if (after.containsKey(key)) keptBefore.add(key);
        List<String> keptAfter = new ArrayList<>();
        String previous = null;
        for (Map.Entry<String, Object> child : after.entrySet()) {
            String key = child.getKey();
            String previousKey = previous;
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), child.getValue());
            if (!before.containsKey(key)) {
                post(registration, () -> listener.onChildAdded(snapshot, previousKey));
            } else {
                if (!Objects.equals(before.get(key), child.getValue())) {
                    post(registration, () -> listener.onChildChanged(snapshot, previousKey));
                }
                int beforeIndex = keptBefore.indexOf(key);
                String keptPrevious = keptAfter.isEmpty() ? null : keptAfter.get(keptAfter.size() - 1);
                String keptPreviousBefore = beforeIndex == 0 ? null : keptBefore.get(beforeIndex - 1);
                if (!Objects.equals(keptPrevious, keptPreviousBefore)) {
                    post(registration, () -> listener.onChildMoved(snapshot, previousKey));
                }
                keptAfter.add(key);
            }
            previous = key;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object view) {
        return view instanceof Map ? (Map<String, Object>) view : new LinkedHashMap<>();
    }

    private void post(Registration registration, Runnable event) {
        post(() -> {
            if (registration.active) event.run();
        });
    }

    private void post(Runnable runnable) {
        if (runnable == null) return;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Registration {
        final Query query;
        final Object listener;
        volatile boolean active = true;
        boolean delivered;
        Object lastView;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
