// Stand-in for Realm: moves a stored file's schema from an old version to the configured one. The
// in-memory replacement keeps no file, so a store always starts at the configured version and no
// migration runs.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
