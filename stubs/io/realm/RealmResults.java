// Stand-in for Realm: the live results of a query. They are worked out again whenever the store has
// changed since the last read, so they always show the committed data. Change listeners run on the
// thread they were added on (its looper; the main one without) after each commit that changed the
// results; results from findAllAsync also report once when first loaded.
package io.realm;

import androidx.annotation.Nullable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    final Realm realm;
    final RealmQuery<E> query;
    final boolean async;
    private List<E> data;
    private long dataVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        this.async = async;
    }

    synchronized List<E> data() {
        long version = realm.store.version();
        if (data == null || version != dataVersion) {
            dataVersion = version;
            data = query.evaluate();
        }
        return data;
    }

    @Override
    public E get(int location) {
        return data().get(location);
    }

    @Override
    public int size() {
        return data().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.clazz, () -> new ArrayList<Object>(data()));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(realm, query.sortedCopy(fieldNames, sortOrders), false);
    }

    public E first() {
        List<E> all = data();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(0);
    }

    @Nullable
    public E first(@Nullable E defaultValue) {
        List<E> all = data();
        return all.isEmpty() ? defaultValue : all.get(0);
    }

    public E last() {
        List<E> all = data();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(all.size() - 1);
    }

    @Nullable
    public E last(@Nullable E defaultValue) {
        List<E> all = data();
        return all.isEmpty() ? defaultValue : all.get(all.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(data());
        if (all.isEmpty()) return false;
        realm.store.delete(all);
        return true;
    }

    public boolean deleteFirstFromRealm() {
        List<E> all = data();
        if (all.isEmpty()) return false;
        realm.store.delete(java.util.Collections.singletonList(all.get(0)));
        return true;
    }

    /**
     * Fixed at true in this stub, even for results from findAllAsync before their first load,
     * unlike Realm, where asynchronous results report false until the query has run.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * Fixed at false in this stub, unlike Realm, where results taken from a frozen Realm, or
     * frozen with freeze(), report true.
     */
    public boolean isFrozen() {
        return false;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.addResultsListener(this, listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.addResultsListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.removeResultsListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.removeResultsListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.removeResultsListener(this, null);
    }
}
