// Stand-in for Realm: told when a collection it listens to has changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
