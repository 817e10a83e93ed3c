// Stand-in for Realm: the base of the app's stored model classes. A managed object is one the
// in-memory store holds (it came from copyToRealm or a query); it stays valid until it is deleted.
// Unmanaged objects are always valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * The store holding this object, or null while unmanaged. Transient, so that JSON and copies
     * never carry it.
     */
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public final boolean isManaged() {
        return realmStore != null;
    }

    public final boolean isValid() {
        return !realmDeleted;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final boolean isFrozen() {
        return false;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        if (realmDeleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        realmStore.delete(java.util.Collections.singletonList(this));
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || ((RealmObject) object).isValid());
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject)) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        ((RealmObject) object).deleteFromRealm();
    }
}
