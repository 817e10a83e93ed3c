// Stand-in for Realm: the direction of a query's sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
