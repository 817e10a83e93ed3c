/*
 * Backs a Label with a stored row: getters and setters read and write two required string columns,
 * text and color, through a ProxyState holding the realm and row. newProxyInstance fills the
 * shared object context, constructs the proxy, then clears the context; realm$injectObjectContext
 * reads that same context to fill ProxyState and the column info. copyOrUpdate and copy turn a
 * plain Label into a stored row plus proxy, using a cache so each source maps to one copy, while
 * createDetachedCopy goes the other way into a plain Label. LabelColumnInfo maps the two field
 * names to the column keys every accessor uses.
 */
package io.realm;

import com.syverix.domain.Label;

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

public class com_syverix_domain_LabelRealmProxy extends Label
    implements RealmObjectProxy, com_syverix_domain_LabelRealmProxyInterface {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them, so
   * injection must come first.
   */
  private LabelColumnInfo columnInfo;
  private ProxyState<Label> proxyState;

  /**
   * Dereferences proxyState, so that field must already be set when this body runs. Marks the
   * proxy as fully built; the setters test isUnderConstruction to choose between their two paths.
   */
  com_syverix_domain_LabelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early on repeat calls, so once set, the realm, row and column info are never
    // replaced.
    if (proxyState != null) {
      return;
    }

    // Reads the context that newProxyInstance fills just before construction and clears just
    // after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (LabelColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<Label>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$text() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.textColKey);
  }

  @Override
  public void realmSet$text(String value) {
    // While under construction, a write is kept only if the context accepted default values.
    // newProxyInstance passes false, so proxies made there drop these writes and keep what the row
    // already holds.
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
      }
      row.getTable()
              .setString(columnInfo.textColKey, row.getObjectKey(), value, true);
      return;
    }

    // Validity is checked before the null test, so an invalid realm is reported first even when
    // the value is also null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.textColKey, value);
  }

  @Override
  public String realmGet$color() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.colorColKey);
  }

  /**
   * Follows the same two paths as realmSet$text, but writes the color column.
   */
  @Override
  public void realmSet$color(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
      }
      row.getTable()
              .setString(columnInfo.colorColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.colorColKey, value);
  }

  /**
   * Describes the expected Label table: two string properties, text and color, each added with the
   * same flags.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Label", false, 2, 0);
    builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "color", RealmFieldType.STRING, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static LabelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LabelColumnInfo(schemaInfo);
  }

  /**
   * Copies a stored Label into a plain one, bounded by depth and a cache keyed by the source; it
   * returns null past maxDepth or for a null source. Example: an object first reached at depth 3
   * and later at depth 1 is found in the cache, 1 >= 3 fails, so minDepth drops to 1 and its
   * fields are copied again. Reached once more at depth 2, 2 >= 1 holds and the cached copy is
   * returned untouched.
   */
  public static Label createDetachedCopy(Label realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Label unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Label();
      // Cached before its fields are filled, so a nested path that reaches the same source again
      // gets this same object.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (Label) cachedObject.object;
      }
      unmanagedObject = (Label) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    com_syverix_domain_LabelRealmProxyInterface unmanagedCopy = (com_syverix_domain_LabelRealmProxyInterface) unmanagedObject;
    com_syverix_domain_LabelRealmProxyInterface realmSource = (com_syverix_domain_LabelRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$text(realmSource.realmGet$text());
    unmanagedCopy.realmSet$color(realmSource.realmGet$color());
    return unmanagedObject;
  }

  /**
   * The order matters: the context is filled before construction and cleared right after, so a
   * later construction cannot pick up this realm and row.
   */
  static com_syverix_domain_LabelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row,
        realm.getSchema().getColumnInfo(Label.class), false, Collections.<String> emptyList());
    com_syverix_domain_LabelRealmProxy obj = new com_syverix_domain_LabelRealmProxy();
    objectContext.clear();
    return obj;
  }

  public static Label copyOrUpdate(Realm realm, LabelColumnInfo columnInfo, Label object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Plain objects and frozen proxies fall through to be copied. A live proxy from another thread
    // is refused, and one already in a realm at the same path is returned unchanged.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already copied during this same import maps to its earlier copy, so a repeated
    // object yields one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Label) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static Label copy(Realm realm, LabelColumnInfo columnInfo, Label newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache is checked again here because copy can also be called directly, not only through
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Label) cachedRealmObject;
    }

    Table table = realm.getTable(Label.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.textColKey, newObject.realmGet$text());
    builder.addString(columnInfo.colorColKey, newObject.realmGet$color());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The row is created first and wrapped in a proxy, then cached under the source object so
    // later references to that source reuse this proxy.
    com_syverix_domain_LabelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  @Override
  public String toString() {
    // An invalid object returns a fixed string instead of reading its columns. Valid output looks
    // like: Label = proxy[{text:foo},{color:bar}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Label = proxy[");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{color:");
    stringBuilder.append(realmGet$color());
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
    // Folds the realm path, table name and object key with the 17/31 scheme. The key's high and
    // low 32 bits are XORed, so key 5 contributes 5 and key 2^32 contributes 1.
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
    // Equal only for two proxies of this exact class that share path, frozen state, version, table
    // and object key. The hash uses a subset of these, so equal proxies always share a hash.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_syverix_domain_LabelRealmProxy aLabel = (com_syverix_domain_LabelRealmProxy)o;

    final BaseRealm realm = this.proxyState.getRealm$realm();
    final BaseRealm otherRealm = aLabel.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two proxies for the same row, read at different versions, compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aLabel.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aLabel.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Maps the field names to column keys read from the Label schema; super(2) sizes it for the two
   * columns.
   */
  static final class LabelColumnInfo extends ColumnInfo {
    long textColKey;
    long colorColKey;

    LabelColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Label");
      this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
      this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
    }

    /**
     * Copies just the two keys from src to dst. Both arguments must be LabelColumnInfo, or the
     * casts throw ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final LabelColumnInfo src = (LabelColumnInfo) rawSrc;
      final LabelColumnInfo dst = (LabelColumnInfo) rawDst;
      dst.textColKey = src.textColKey;
      dst.colorColKey = src.colorColKey;
    }
  }
}
