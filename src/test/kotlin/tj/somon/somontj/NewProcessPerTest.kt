package tj.somon.somontj

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.utils.AppSettings

/**
 * Robolectric keeps one class loader, and so the app's singletons, for all the tests of a run, while
 * each test gets a new Application. Before each test this forgets what the singletons hold of the
 * last test's app, as a new process would: AppSettings takes the new app's preferences when the app
 * starts, and no profile is cached. Registered in META-INF/services.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppSettings::class.java.getDeclaredField("appSettings").apply { isAccessible = true }.set(null, null)
        ProfileCache.getInstance().profile = null
    }
}
