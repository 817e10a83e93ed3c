// Stand-in for Realm: the in-memory store behind one configuration name, for this process. Tables
// hold the managed model objects themselves, one list per class, and objects with a @PrimaryKey
// field are also indexed by it. copyToRealm copies an object graph in: linked models and lists of
// models become managed copies, @Ignore, static and transient fields are not stored. Changes need
// the store's write lock, which a Realm holds between beginTransaction and commitTransaction; after
// a commit the open Realms re-run the queries their listeners watch.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ModelInfo> MODELS = new ConcurrentHashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, Object>> primaryKeys = new HashMap<>();
    private final List<Realm> openRealms = new CopyOnWriteArrayList<>();
    private volatile long version;

    static synchronized RealmStore forConfiguration(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.getRealmFileName(), store);
        }
        return store;
    }

    /**
     * Drops the store's data; objects taken from it become invalid.
     */
    static synchronized boolean delete(RealmConfiguration configuration) {
        // Drops the data even while Realms opened on this configuration are still open, unlike
        // Realm.deleteRealm, which throws IllegalStateException in that case; returns false when
        // nothing is stored under the file name.
        RealmStore store = STORES.remove(configuration.getRealmFileName());
        if (store == null) return false;
        synchronized (store) {
            for (List<Object> table : store.tables.values()) {
                for (Object object : table) markDeleted(object);
            }
            store.tables.clear();
            store.primaryKeys.clear();
            store.version++;
        }
        return true;
    }

    long version() {
        return version;
    }

    void opened(Realm realm) {
        openRealms.add(realm);
    }

    void closed(Realm realm) {
        openRealms.remove(realm);
    }

    void committed() {
        for (Realm realm : openRealms) realm.storeChanged();
    }

    synchronized List<Object> all(Class<?> type) {
        List<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean holds(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realmStore == this
                && !((RealmObject) object).realmDeleted;
    }

    synchronized Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        checkWriting();
        if (source == null) return null;
        if (holds(source)) return source;
        Object copied = done.get(source);
        if (copied != null) return copied;
        Class<?> type = source.getClass();
        ModelInfo info = model(type);
        Object target = null;
        Object key = null;
        if (info.primaryKey != null) {
            key = normalizeKey(get(info.primaryKey, source));
            target = primaryKeys.computeIfAbsent(type, t -> new HashMap<>()).get(key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " .(" + type.getSimpleName() + ")");
            }
        }
        boolean created = target == null;
        if (created) target = newInstance(type);
        done.put(source, target);
        for (Field field : info.fields) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copyIn(element, update, done) : element);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, target, value);
        }
        if (created) {
            tables.computeIfAbsent(type, t -> new ArrayList<>()).add(target);
            if (info.primaryKey != null) primaryKeys.get(type).put(key, target);
            if (target instanceof RealmObject) ((RealmObject) target).realmStore = this;
        }
        version++;
        return target;
    }

    /**
     * An unmanaged copy: links deeper than maxDepth are left null.
     */
    synchronized Object copyOut(Object source, int depth, int maxDepth, Map<Object, Object> done) {
        if (source == null) return null;
        Object copied = done.get(source);
        if (copied != null) return copied;
        Class<?> type = source.getClass();
        Object target = newInstance(type);
        done.put(source, target);
        for (Field field : model(type).fields) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? copyOut(value, depth + 1, maxDepth, done) : null;
            } else if (value instanceof RealmList) {
                // Past maxDepth, a list of models comes back as an empty list in this stub, unlike
                // Realm's copyFromRealm, which sets such a list field to null, as this code
                // already does for a single link.
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    if (!(element instanceof RealmModel)) {
                        list.add(element);
                    } else if (depth < maxDepth) {
                        list.add(copyOut(element, depth + 1, maxDepth, done));
                    }
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, target, value);
        }
        return target;
    }

    /**
     * Removes the objects; links to them become null and lists drop them.
     */
    synchronized void delete(Collection<?> objects) {
        checkWriting();
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (holds(object)) dead.add(object);
        }
        if (dead.isEmpty()) return;
        for (Object object : dead) {
            Class<?> type = object.getClass();
            List<Object> table = tables.get(type);
            if (table != null) table.removeIf(candidate -> candidate == object);
            ModelInfo info = model(type);
            Map<Object, Object> keys = primaryKeys.get(type);
            if (info.primaryKey != null && keys != null) keys.remove(normalizeKey(get(info.primaryKey, object)));
            markDeleted(object);
        }
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                for (Field field : model(object.getClass()).fields) {
                    Object value = get(field, object);
                    if (value instanceof RealmModel && dead.contains(value)) {
                        set(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(dead::contains);
                    }
                }
            }
        }
        version++;
    }

    synchronized void deleteAll(Class<?> type) {
        delete(all(type));
    }

    synchronized void deleteAll() {
        checkWriting();
        for (List<Object> table : tables.values()) {
            for (Object object : table) markDeleted(object);
        }
        tables.clear();
        primaryKeys.clear();
        version++;
    }

    /**
     * The stored field values of an object, to tell whether it changed.
     */
    static List<Object> fingerprint(Object object) {
        List<Object> values = new ArrayList<>();
        for (Field field : model(object.getClass()).fields) {
            Object value = get(field, object);
            values.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
        }
        return values;
    }

    /**
     * The value at a dotted field path ("author.id"); a list on the way gives one value per element.
     */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            List<Object> next = new ArrayList<>();
            for (Object holder : current) {
                if (holder == null) {
                    next.add(null);
                    continue;
                }
                Field field = model(holder.getClass()).field(name);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                            + holder.getClass().getSimpleName() + "'.");
                }
                Object value = get(field, holder);
                if (value instanceof RealmList && i < names.length - 1) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private void checkWriting() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void markDeleted(Object object) {
        if (object instanceof RealmObject) ((RealmObject) object).realmDeleted = true;
    }

    private static Object normalizeKey(Object key) {
        if (key instanceof Integer || key instanceof Short || key instanceof Byte) return ((Number) key).longValue();
        return key;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " needs a no-argument constructor", e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        if (value == null && field.getType().isPrimitive()) return;
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static ModelInfo model(Class<?> type) {
        return MODELS.computeIfAbsent(type, ModelInfo::new);
    }

    static final class ModelInfo {
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        ModelInfo(Class<?> type) {
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || byName.containsKey(field.getName())) continue;
                    field.setAccessible(true);
                    byName.put(field.getName(), field);
                    if (Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) continue;
                    fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = field;
                }
            }
        }

        Field field(String name) {
            return byName.get(name);
        }
    }
}
