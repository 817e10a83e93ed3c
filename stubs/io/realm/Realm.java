// Stand-in for Realm (served as io.realm:realm-android-library, whose engine is native Android
// code that can't load here): an in-memory replacement of the members the app calls. Each
// configuration name has one store in this process (RealmStore); nothing is written to disk, so a
// store starts empty, at the configured schema version, and no migration runs. As in Realm, an
// instance is shared per thread and configuration and counts its opens until the last close;
// changes happen in write transactions, one at a time; query results are live.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ThreadLocal<Map<String, Realm>> THREAD_REALMS = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private final List<ResultsListener> listeners = new CopyOnWriteArrayList<>();
    private int openCount;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = Objects.requireNonNull(configuration, "A non-null RealmConfiguration must be provided");
    }

    @Nullable
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        // When no default configuration was set, this stub opens one built with default settings.
        // In Realm, init(Context) sets that default, and calling getDefaultInstance without init
        // throws IllegalStateException.
        return getInstance(configuration != null ? configuration : new RealmConfiguration.Builder().build());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> realms = THREAD_REALMS.get();
        Realm realm = realms.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(configuration, RealmStore.forConfiguration(configuration));
            realms.put(configuration.getRealmFileName(), realm);
            realm.store.opened(realm);
        }
        realm.openCount++;
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    /**
     * Nothing to compact in memory.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.all(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction();
        store.committed();
    }

    /**
     * Ends the transaction; the in-memory store does not roll its changes back.
     */
    public void cancelTransaction() {
        commitTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        // Realm's executeTransaction refuses to run on the UI thread when the configuration's
        // allowWritesOnUiThread is false. This stub never reads that setting, so the block runs on
        // any thread.
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Realm cancels the transaction here before rethrowing, which discards the block's
            // changes. This stub commits instead, so whatever the block wrote before failing stays
            // in the store.
            if (inTransaction) commitTransaction();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyIn(objects, true);
    }

    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkOpen();
        // Realm also rejects a negative maxDepth with IllegalArgumentException. This stub does not
        // check it here and passes it to the store as it is.
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return (E) store.copyOut(object, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        checkOpen();
        if (objects == null) return new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add((E) store.copyOut(object, 0, maxDepth, done));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    /**
     * Reads always see the latest committed data.
     */
    public void refresh() {
        checkOpen();
    }

    public boolean isClosed() {
        return openCount <= 0;
    }

    public boolean isFrozen() {
        return false;
    }

    @Override
    public void close() {
        if (openCount <= 0) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        if (--openCount > 0) return;
        if (inTransaction) commitTransaction();
        for (ResultsListener listener : listeners) listener.active = false;
        listeners.clear();
        store.closed(this);
        Map<String, Realm> realms = THREAD_REALMS.get();
        if (realms.get(configuration.getRealmFileName()) == this) realms.remove(configuration.getRealmFileName());
    }

    /**
     * Stops every change listener added to results of this Realm.
     */
    public void removeAllChangeListeners() {
        for (ResultsListener listener : listeners) listener.active = false;
        listeners.clear();
    }

    void checkOpen() {
        if (isClosed()) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update) {
        // Realm throws IllegalStateException when data is changed outside a write transaction.
        // This stub does not check inTransaction here, nor in delete and deleteAll, so copies and
        // deletes succeed without beginTransaction.
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyIn(Iterable<E> objects, boolean update) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyIn(object, update));
        return copies;
    }

    private void endTransaction() {
        if (!inTransaction) throw new IllegalStateException("The Realm is not in a write transaction.");
        inTransaction = false;
        store.writeLock.unlock();
    }

    void addResultsListener(RealmResults<?> results, Object listener) {
        checkOpen();
        // Realm refuses to add a change listener on a thread without a Looper and throws
        // IllegalStateException. This stub instead falls back to the main Looper, so callbacks for
        // a background thread's results run on the main thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        ResultsListener registration = new ResultsListener(results, listener, new Handler(looper));
        listeners.add(registration);
        if (results.async) {
            registration.handler.post(registration::initial);
        } else {
            registration.previous = new Snapshot(results.data());
        }
    }

    void removeResultsListener(RealmResults<?> results, @Nullable Object listener) {
        for (ResultsListener registration : listeners) {
            if (registration.results == results && (listener == null || registration.listener == listener)) {
                registration.active = false;
                listeners.remove(registration);
            }
        }
    }

    /**
     * Called after a commit through any Realm of the store, on the committing thread.
     */
    void storeChanged() {
        for (ResultsListener registration : listeners) registration.handler.post(registration::check);
    }

    private static final class ResultsListener {
        final RealmResults<?> results;
        final Object listener;
        final Handler handler;
        volatile boolean active = true;
        Snapshot previous;

        ResultsListener(RealmResults<?> results, Object listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
        }

        void initial() {
            if (!active || previous != null) return;
            previous = new Snapshot(results.data());
            int[] none = new int[0];
            deliver(new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.INITIAL, none, none, none));
        }

        void check() {
            if (!active || previous == null) return;
            Snapshot now = new Snapshot(results.data());
            OrderedCollectionChangeSet changes = previous.changesTo(now);
            previous = now;
            if (!changes.isEmpty()) deliver(changes);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void deliver(OrderedCollectionChangeSet changes) {
            if (listener instanceof OrderedRealmCollectionChangeListener) {
                ((OrderedRealmCollectionChangeListener) listener).onChange(results, changes);
            } else {
                ((RealmChangeListener) listener).onChange(results);
            }
        }
    }

    /**
     * The objects of some results and their stored values at one moment.
     */
    private static final class Snapshot {
        final List<Object> objects;
        final List<List<Object>> values = new ArrayList<>();

        Snapshot(List<?> data) {
            objects = new ArrayList<>(data);
            for (Object object : objects) values.add(RealmStore.fingerprint(object));
        }

        /**
         * Objects that left or joined are deletions and insertions, kept objects whose values
         * differ are changes; if the kept objects changed their order, everything is reported as
         * replaced.
         */
        OrderedCollectionChangeSet changesTo(Snapshot now) {
            Map<Object, Integer> before = indexOf(objects);
            Map<Object, Integer> after = indexOf(now.objects);
            List<Integer> deletions = new ArrayList<>();
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            List<Integer> keptOrder = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                if (!after.containsKey(objects.get(i))) deletions.add(i);
            }
            for (int j = 0; j < now.objects.size(); j++) {
                Integer old = before.get(now.objects.get(j));
                if (old == null) {
                    insertions.add(j);
                } else {
                    keptOrder.add(old);
                    if (!values.get(old).equals(now.values.get(j))) changes.add(j);
                }
            }
            List<Integer> sorted = new ArrayList<>(keptOrder);
            Collections.sort(sorted);
            if (!sorted.equals(keptOrder)) {
                deletions.clear();
                insertions.clear();
                changes.clear();
                for (int i = 0; i < objects.size(); i++) deletions.add(i);
                for (int j = 0; j < now.objects.size(); j++) insertions.add(j);
            }
            return new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE,
                    toArray(deletions), toArray(insertions), toArray(changes));
        }

        private static Map<Object, Integer> indexOf(List<Object> objects) {
            Map<Object, Integer> index = new IdentityHashMap<>();
            for (int i = 0; i < objects.size(); i++) index.put(objects.get(i), i);
            return index;
        }

        private static int[] toArray(List<Integer> list) {
            int[] array = new int[list.size()];
            for (int i = 0; i < list.size(); i++) array[i] = list.get(i);
            return array;
        }
    }
}
