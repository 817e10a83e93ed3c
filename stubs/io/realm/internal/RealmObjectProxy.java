// Stand-in for Realm's generated-proxy interface. The in-memory replacement stores the app's model
// objects themselves, so no object is ever a proxy; the models still test for one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
