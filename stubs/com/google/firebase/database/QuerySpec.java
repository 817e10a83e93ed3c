// Stand-in for the Firebase Realtime Database: what a query selects of a location's children, and
// the order values sort in (missing, false, true, numbers, strings, objects; ties by key).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class QuerySpec {

    static final QuerySpec DEFAULT = new QuerySpec(null, 0, false, null);

    private final String orderBy;
    private final int limitToLast;
    private final boolean filtered;
    private final Object equalTo;

    private QuerySpec(String orderBy, int limitToLast, boolean filtered, Object equalTo) {
        this.orderBy = orderBy;
        this.limitToLast = limitToLast;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    QuerySpec orderByChild(String childPath) {
        // A second orderBy call replaces the first here, where the Firebase SDK throws
        // IllegalArgumentException when orderBy calls are combined.
        return new QuerySpec(childPath, limitToLast, filtered, equalTo);
    }

    QuerySpec limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer");
        // A limit set earlier is replaced here, where the Firebase SDK throws
        // IllegalArgumentException if limitToLast follows another limit.
        return new QuerySpec(orderBy, limit, filtered, equalTo);
    }

    QuerySpec equalTo(Object value) {
        return new QuerySpec(orderBy, limitToLast, true, value);
    }

    boolean isDefault() {
        return orderBy == null && limitToLast == 0 && !filtered;
    }

    /**
     * The selected children in query order, or the node itself for a plain location.
     */
    Object view(Object node) {
        if (isDefault()) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Object> child = (Map.Entry<String, Object>) entry;
            if (!filtered || compareValues(orderValue(child), equalTo) == 0) children.add(child);
        }
        Comparator<Map.Entry<String, Object>> order = (a, b) -> {
            int byValue = compareValues(orderValue(a), orderValue(b));
            return byValue != 0 ? byValue : Repo.KEY_ORDER.compare(a.getKey(), b.getKey());
        };
        children.sort(order);
        int from = limitToLast > 0 ? Math.max(0, children.size() - limitToLast) : 0;
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.subList(from, children.size())) {
            view.put(child.getKey(), child.getValue());
        }
        return view.isEmpty() ? null : view;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == null) return null;
        Object value = child.getValue();
        for (String segment : orderBy.split("/")) {
            if (segment.isEmpty()) continue;
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuerySpec)) return false;
        QuerySpec spec = (QuerySpec) other;
        return Objects.equals(orderBy, spec.orderBy) && limitToLast == spec.limitToLast
                && filtered == spec.filtered && Objects.equals(equalTo, spec.equalTo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderBy, limitToLast, filtered, equalTo);
    }
}
