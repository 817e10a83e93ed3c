// Stand-in for Realm (served, but its engine is native Android code): the interface of the app's
// stored model classes. See Realm for what the in-memory replacement does.
package io.realm;

public interface RealmModel {
}
