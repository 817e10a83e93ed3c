// Stand-in for Realm: a query over one class's stored objects (or over a list of results). Field
// names may be dotted paths through links; through a list, any element matching is enough.
// Conditions are joined by AND unless or() stands between them, AND binding tighter; not() negates
// the next condition or group. Numbers compare by value whatever their boxed type, and missing
// values (null) sort first.
package io.realm;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private static final Object OR = new Object();

    final Realm realm;
    final Class<E> clazz;
    private final Supplier<List<Object>> source;
    private final List<List<Object>> groups = new ArrayList<>();
    private boolean negateNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private String distinctField;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, @Nullable Object value) {
        return add(fieldName, v -> equalValues(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, @Nullable Object value) {
        Predicate<Object> equal = v -> equalValues(v, value);
        return add(object -> !any(object, fieldName, equal));
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        return add(fieldName, v -> {
            for (Object candidate : values) if (equalValues(v, candidate)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, v -> (v instanceof String && ((String) v).isEmpty())
                || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> (v instanceof String && !((String) v).isEmpty())
                || (v instanceof List && !((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).startsWith(value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).endsWith(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return add(fieldName, v -> v != null && compareValues(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> v != null && compareValues(v, value) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return add(fieldName, v -> v != null && compareValues(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> v != null && compareValues(v, value) >= 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).add(OR);
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        Predicate<Object> group = compile(groups.remove(groups.size() - 1));
        return add(group);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) sort(fieldNames[i], sortOrders[i]);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        distinctField = fieldName;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this, false);
    }

    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        // Realm throws IllegalStateException for an asynchronous query on a thread without a
        // Looper. This stub checks only that the Realm is open.
        return new RealmResults<>(realm, this, true);
    }

    @Nullable
    public E findFirst() {
        realm.checkOpen();
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        realm.checkOpen();
        return evaluate().size();
    }

    /**
     * A query with the same conditions, sorted further by the given fields.
     */
    RealmQuery<E> sortedCopy(String[] fieldNames, Sort[] orders) {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz, source);
        copy.groups.clear();
        for (List<Object> group : groups) copy.groups.add(new ArrayList<>(group));
        copy.negateNext = negateNext;
        copy.distinctField = distinctField;
        copy.limit = limit;
        copy.sortFields.addAll(sortFields);
        copy.sortOrders.addAll(sortOrders);
        return copy.sort(fieldNames, orders);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        Predicate<Object> condition = compile(groups.get(0));
        List<E> result = new ArrayList<>();
        Set<Object> distinct = new HashSet<>();
        for (Object object : source.get()) {
            if (!condition.test(object)) continue;
            // This stub always applies distinct before sort and limit, keeping the first object in
            // store order for each value. A later distinct() replaces the earlier field. Realm
            // instead applies sort, distinct and limit in the order they were called, and chains
            // distinct calls.
            if (distinctField != null && !distinct.add(normalize(RealmStore.values(object, distinctField).get(0)))) continue;
            result.add((E) object);
        }
        if (!sortFields.isEmpty()) {
            Comparator<Object> order = (a, b) -> 0;
            for (int i = 0; i < sortFields.size(); i++) {
                String field = sortFields.get(i);
                Comparator<Object> byField = (a, b) -> compareValues(
                        RealmStore.values(a, field).get(0), RealmStore.values(b, field).get(0));
                order = order.thenComparing(sortOrders.get(i) == Sort.DESCENDING ? byField.reversed() : byField);
            }
            Collections.sort(result, order);
        }
        if (limit > 0 && result.size() > limit) return new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        return add(object -> any(object, fieldName, test));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (negateNext) {
            condition = condition.negate();
            negateNext = false;
        }
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private static boolean any(Object object, String fieldName, Predicate<Object> test) {
        for (Object value : RealmStore.values(object, fieldName)) {
            if (test.test(value)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Predicate<Object> compile(List<Object> group) {
        List<List<Predicate<Object>>> terms = new ArrayList<>();
        terms.add(new ArrayList<>());
        for (Object item : group) {
            if (item == OR) {
                terms.add(new ArrayList<>());
            } else {
                terms.get(terms.size() - 1).add((Predicate<Object>) item);
            }
        }
        return object -> {
            for (List<Predicate<Object>> term : terms) {
                boolean all = true;
                for (Predicate<Object> condition : term) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        };
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        return value;
    }

    static boolean equalValues(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compareValues(a, b) == 0;
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return integral ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        // Two values of different non-numeric types count as equal here. Sorting then leaves them
        // in their current order, and range conditions are decided by a result of 0. Realm instead
        // throws IllegalArgumentException when a condition's value does not match the field's
        // type.
        return 0;
    }
}
