package tj.somon.somontj

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Crashlytics on the host collects nothing, as with its collection turned off. With it on, its handler
 * of an uncaught error holds the failing thread until Firebase's settings come, which they never do
 * here, for 3 s, one error at a time: the errors that an earlier test's leftovers throw on the shared
 * coroutine threads (its WorkManager on its closed database) then held both of them on a two-core
 * machine, and the next test's screens, which load on Dispatchers.Default, showed nothing for as long.
 * Registered in robolectric.properties.
 */
@Implements(className = "com.google.firebase.crashlytics.internal.common.DataCollectionArbiter", isInAndroidSdk = false)
class ShadowDataCollectionArbiter {
    @Implementation
    protected fun isAutomaticDataCollectionEnabled() = false
}
