/*
 * Keeps a single holder for the app's Realm setup. initialize runs once under a lock: it installs
 * the default configuration with DBMigration and compacts the file. If that fails, it deletes the
 * file and installs a configuration that drops data instead of migrating. realm() initializes on
 * first use, and getRealm retries a failed open by re-initializing and then by deleting the file.
 * Each recovery path logs a breadcrumb through ErrorHandling.
 */
package tj.somon.somontj.realm

import android.util.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import io.sentry.Breadcrumb
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.helper.ErrorHandling

class SafeRealm private constructor() {

    private val initializationLock = Any()

    /**
     * Set at the end of initialize even when the fallback path ran. getRealm clears it after a
     * failed open so that initialize runs again.
     */
    private var initialized: Boolean = false

    fun realm(): Realm {
        Timber.d("request realm instance")
        if (!initialized) {
            initialize(Application.instance)
        }
        // The default configuration must be in place before getRealm opens an instance; realm()
        // ensures that on first use.
        return getRealm()
    }

    fun getRealm(): Realm {
        try {
            // The first failure of any kind resets the flag and re-runs initialize before the
            // second attempt.
            return Realm.getDefaultInstance()
        } catch (e: Throwable) {
            initialized = false
            Breadcrumb.navigation("Realm: getRealm IllegalStateException", "")
                .let { ErrorHandling.addBreadcrumb(it) }
            initialize(Application.instance)
        }
        try {
            return Realm.getDefaultInstance()
        } catch (e: Throwable) {
            Log.e("SafeRealm", "init", e)
            // The last resort deletes the whole local file for the migration configuration, losing
            // every stored object. A third failure propagates to the caller.
            Realm.deleteRealm(configurationWithMigration())
            return Realm.getDefaultInstance()
        }
    }

    fun initialize(aApplication: Application) {
        synchronized(initializationLock) {
            // Later calls return at once, so the configuration is installed only once until
            // getRealm clears the flag.
            if (initialized) return
            ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: Start init", ""))

            // Realm.init must run before any configuration is built, since the builders depend on
            // it.
            io.realm.Realm.init(aApplication.applicationContext)

            var configuration: RealmConfiguration? = null
            try {
                configuration = configurationWithMigration()
                Realm.setDefaultConfiguration(configuration)
                ErrorHandling.addBreadcrumb(
                    Breadcrumb.navigation("Realm: setDefaultConfiguration", "")
                )
                try {
                    // A failed compaction is only logged; it does not send the store to the
                    // delete-and-drop path below.
                    Realm.compactRealm(configuration)
                    ErrorHandling.addBreadcrumb(
                        Breadcrumb.navigation("Realm: compactRealm success", "")
                    )
                } catch (err: Throwable) {
                    Log.e("SafeRealm", "init", err)
                    ErrorHandling.addBreadcrumb(
                        Breadcrumb.navigation("Realm: compactRealm fail", "")
                    )
                    Timber.v(err)
                }
            } catch (e: Exception) {
                Log.e("SafeRealm", "init", e)
                ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: init fail", ""))
                // configuration is null only when building it threw, and in that case there is no
                // file to delete.
                if (null != configuration) {
                    try {
                        Realm.deleteRealm(configuration!!)
                        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: deleteRealm", ""))
                    } catch (err: Exception) {
                        Log.e("SafeRealm", "init", err)
                        Timber.e(err)
                    }
                }
                // Installs a configuration at the same version that discards the file when its
                // schema needs migration, rather than running DBMigration.
                Realm.setDefaultConfiguration(configurationDropAll())
                ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Realm: restore", ""))
            }
            initialized = true
        }
    }

    companion object {

        /**
         * Created eagerly; the constructor is private, so get() returns this one instance
         * everywhere.
         */
        private val INSTANCE = SafeRealm()

        @JvmStatic
        fun get(): SafeRealm = INSTANCE

        /**
         * schemaVersion 90 must equal the target of the last step in DBMigration.migrate. Raising
         * it without adding a matching step leaves the schema short of the model.
         */
        private fun configurationWithMigration(): RealmConfiguration =
            RealmConfiguration.Builder()
                .schemaVersion(90L)
                .compactOnLaunch()
                .allowWritesOnUiThread(true)
                .migration(DBMigration())
                .build()

        /**
         * This configuration uses the same version number but deletes the data instead of
         * migrating; only the fallback in initialize uses it.
         */
        private fun configurationDropAll(): RealmConfiguration =
            RealmConfiguration.Builder()
                .schemaVersion(90L)
                .deleteRealmIfMigrationNeeded()
                .build()
    }
}
