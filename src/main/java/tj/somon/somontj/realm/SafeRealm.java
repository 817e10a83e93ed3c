/*
 * Sets up Realm once per process and hands out its default instance. Callers get the single
 * SafeRealm through get(); realm() runs initialize on first use, then opens the default instance.
 * initialize, under a lock, installs a configuration with migration and compaction. If building or
 * compacting fails, it deletes that Realm file and installs a fallback configuration instead.
 * getRealm retries once, after a fresh initialize, when opening the default instance throws.
 */
package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.sentry.Breadcrumb;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.helper.ErrorHandling;

public final class SafeRealm {

    /**
     * Lock for initialize, so concurrent first calls run the Realm setup only once.
     */
    private final Object mInitializationLock = new Object();

    /**
     * Set only at the end of initialize and cleared by getRealm when opening fails, which forces
     * the whole setup to run again.
     */
    private boolean mInitialized;

    private SafeRealm() {
    }

    public static SafeRealm get() {
        return Holder.INSTANCE;
    }

    public Realm realm() {
        Timber.d("request realm instance");
        // The flag is checked here outside the lock; initialize checks it again inside, so a
        // caller that loses the race returns without setting up twice.
        if (!mInitialized) {
            initialize(Application.getInstance());
        }

        return getRealm();
    }

    public Realm getRealm() {
        try {
            return Realm.getDefaultInstance();
        } catch (Throwable e) {
            // Clearing the flag makes initialize redo the setup instead of returning early. If the
            // second getDefaultInstance also throws, that exception reaches the caller.
            mInitialized = false;
            ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: getRealm IllegalStateException", ""));
            initialize(Application.getInstance());
            return Realm.getDefaultInstance();
        }
    }

    public void initialize(@NonNull Application aApplication) {
        synchronized (mInitializationLock) {
            if (!mInitialized) {
                ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: Start init", ""));
                Realm.init(aApplication.getApplicationContext());
                // Declared outside the try so the catch can tell whether a configuration was built
                // and whose file to delete.
                RealmConfiguration config = null;
                try {
                    config = getRealmConfiguration();
                    Realm.setDefaultConfiguration(config);
                    ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: setDefaultConfiguration", ""));
                    try {
                        // A compaction failure is logged and then handed on to the restore path
                        // below.
                        Realm.compactRealm(config);
                        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: compactRealm success", ""));
                    } catch (Throwable e) {
                        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: compactRealm fail", ""));
                        Timber.v(e);
                        throw new IllegalStateException(e);
                    }
                } catch (Exception e) {
                    //Start restore realm
                    ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: init fail", ""));
                    if (config != null) {
                        try {
                            // deleteRealm removes the Realm file belonging to config, so the
                            // stored data is gone before the fallback is installed.
                            Realm.deleteRealm(config);
                            ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: deleteRealm", ""));
                        } catch (Exception ex) {
                            Timber.e(ex);
                        }
                    }
                    // The fallback drops the custom migration, compact-on-launch and UI-thread
                    // writes. On a schema mismatch it deletes the file rather than migrating.
                    Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                            .schemaVersion(64)
                            .deleteRealmIfMigrationNeeded()
                            .build());
                    ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: restore", ""));
                    //End restore realm
                }
                // Reached on both the normal and the restore path. If a call inside the catch
                // block throws, the flag stays false.
                mInitialized = true;
            }
        }
    }

    /**
     * Schema version 64 with DBMigration upgrades older files. compactOnLaunch lets Realm compact
     * when it opens.
     */
    private static RealmConfiguration getRealmConfiguration() {
        return new RealmConfiguration.Builder()
                .schemaVersion(64)
                .compactOnLaunch()
                .allowWritesOnUiThread(true)
                .migration(new DBMigration())
                .build();
    }

    /**
     * The JVM creates INSTANCE when Holder is first loaded on the first get() call, without any
     * explicit locking.
     */
    private static final class Holder {
        private static final SafeRealm INSTANCE = new SafeRealm();
    }
}
