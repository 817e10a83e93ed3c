/*
 * Backs the Association model with a Realm row. Its two accessors read and write an integer adId
 * column and a nullable val string column, using column keys resolved once into
 * AssociationColumnInfo. newProxyInstance places the realm, row and column info in a thread-local
 * context, and realm$injectObjectContext picks them up during construction. copyOrUpdate and copy
 * turn an arbitrary Association into a managed one by inserting a new row, while
 * createDetachedCopy goes the other way and fills a plain Association. The cache maps passed to
 * these methods make each source object convert at most once per call.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import tj.somon.somontj.model.Association;

public class tj_somon_somontj_model_AssociationRealmProxy extends Association
    implements RealmObjectProxy, tj_somon_somontj_model_AssociationRealmProxyInterface {

    /**
     * Caches the native column keys for adId and val so that accessors never look columns up by
     * name. copy overwrites a destination instance's keys with the source's, one field at a time.
     */
    static final class AssociationColumnInfo extends ColumnInfo {
        long adIdColKey;
        long valColKey;

        AssociationColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 is the number of columns this info tracks, matching the two addColumnDetails calls
            // below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Association");
            this.adIdColKey = addColumnDetails("adId", "adId", objectSchemaInfo);
            this.valColKey = addColumnDetails("val", "val", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AssociationColumnInfo src = (AssociationColumnInfo) rawSrc;
            AssociationColumnInfo dst = (AssociationColumnInfo) rawDst;
            dst.adIdColKey = src.adIdColKey;
            dst.valColKey = src.valColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AssociationColumnInfo columnInfo;
    private ProxyState<Association> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run during
     * construction; otherwise this throws NullPointerException. Marking construction finished
     * makes later setter calls write to the row through the normal path.
     */
    tj_somon_somontj_model_AssociationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when state already exists makes repeated calls harmless and keeps the
        // first realm and row bound to this proxy.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance fills the thread-local context just before construction and clears it
        // right after, so this read sees valid data within that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssociationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Association>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$adId() {
        // checkIfValid throws when the realm can no longer be used, for example after it is
        // closed. The int cast narrows the stored long.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.adIdColKey);
    }

    @Override
    public void realmSet$adId(int value) {
        // During construction, a write lands only when default values are accepted.
        // newProxyInstance passes false, so setter calls on that path are ignored. The trailing
        // true argument marks an accepted write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.adIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.adIdColKey, (long) value);
    }

    @Override
    public String realmGet$val() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valColKey);
    }

    @Override
    public void realmSet$val(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null val is stored as a real null, which the schema permits because val is not a
            // required property.
            if (value == null) {
                row.getTable().setNull(columnInfo.valColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.valColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes a class named Association with two persisted properties and no computed ones.
        // This is the same name the column info uses to look up its columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Association", false, 2, 0);
        // adId is an integer that is not a primary key, not indexed and required, so it can never
        // be null. val is an indexed, optional string.
        builder.addPersistedProperty("", "adId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "val", RealmFieldType.STRING, false, true, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AssociationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssociationColumnInfo(schemaInfo);
    }

    static tj_somon_somontj_model_AssociationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting default values and an empty exclude list, which
        // realm$injectObjectContext copies into the new proxy. Clearing the context afterwards
        // stops a later proxy from picking up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Association.class), false, Collections.<String> emptyList());
        tj_somon_somontj_model_AssociationRealmProxy obj = new tj_somon_somontj_model_AssociationRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Association copyOrUpdate(Realm realm, AssociationColumnInfo columnInfo, Association object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by the same file on the same thread is returned unchanged, and
        // a managed object from another thread is rejected. Frozen and unmanaged objects skip
        // these checks and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file on the same thread falls through and is
            // copied into this realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object reached twice during one import map to a single managed copy
        // instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Association) cachedRealmObject;
        }

        // Association declares no primary key, so there is no existing row to find. copy inserts a
        // new row unless the cache already holds one.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Association copy(Realm realm, AssociationColumnInfo columnInfo, Association newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, without passing through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Association) cachedRealmObject;
        }

        Table table = realm.getTable(Association.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.adIdColKey, newObject.realmGet$adId());
        builder.addString(columnInfo.valColKey, newObject.realmGet$val());

        // Create the underlying object and cache it before setting any object/objectlists (this allows cyclic objects)
        tj_somon_somontj_model_AssociationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static Association createDetachedCopy(Association realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 2, a call at currentDepth 3 returns null, and a null source also
        // yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Association unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Association();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (Association)cachedObject.object;
            }
            // Already seen at a deeper level, so the same instance is reused but its fields are
            // rewritten and the shallower depth is recorded. For example, an object cached at
            // depth 3 and reached again at depth 1 has minDepth lowered to 1 and both fields
            // copied again.
            unmanagedObject = (Association)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a managed proxy; an unmanaged Association fails this cast with
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$adId(realmObject.realmGet$adId());
        unmanagedObject.realmSet$val(realmObject.realmGet$val());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose realm is closed, is reported as text instead of reading
        // its columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Association = proxy[");
        stringBuilder.append("{adId:");
        stringBuilder.append(realmGet$adId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{val:");
        stringBuilder.append(realmGet$val() != null ? realmGet$val() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, the same identity equals compares.
        // For example, a 64-bit key 0x100000002 contributes 2 ^ 1 = 3 in the last term.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        tj_somon_somontj_model_AssociationRealmProxy aAssociation = (tj_somon_somontj_model_AssociationRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aAssociation.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Proxies from the same file still differ if one is frozen and the other is not, or if
        // they sit on different snapshot versions, even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAssociation.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final check. Two distinct proxy instances for the same row, table,
        // file and version compare equal.
        if (proxyState.getRow$realm().getObjectKey() != aAssociation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
