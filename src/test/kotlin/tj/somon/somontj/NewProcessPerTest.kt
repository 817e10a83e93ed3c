package tj.somon.somontj

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.utils.AppSettings

/**
 * Robolectric keeps one class loader, and so the app's singletons, for all the tests of a run, while
 * each test gets a new Application. Before each test this forgets what the singletons hold of the
 * last test's app, as a new process would: AppSettings takes the new app's preferences when the app
 * starts, no profile is cached, and WorkManager is made anew from the new app's configuration, its
 * shared network callback knowing no network yet (it is told of one as it registers: ConnectedDefaultNetwork).
 * It also has Retrofit hand `Call.enqueue` callbacks to the main thread, as it does on Android:
 * Retrofit chooses its Android platform by the VM's name, once, when its `Platform` class loads, and
 * then holds a handler of the main looper, which Robolectric makes (a little later) in the first test.
 * Registered in META-INF/services.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppSettings::class.java.getDeclaredField("appSettings").apply { isAccessible = true }.set(null, null)
        ProfileCache.getInstance().profile = null
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        val network = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        (network.getDeclaredField("requests").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        mapOf("cachedCapabilities" to null, "capabilitiesInitialized" to false, "isBlocked" to null)
            .forEach { (name, value) -> network.getDeclaredField(name).apply { isAccessible = true }.set(null, value) }
        if (Looper.getMainLooper() == null) {
            ShadowPausedLooper::class.java.getDeclaredMethod("createMainThreadAndLooperIfNecessary").apply { isAccessible = true }.invoke(null)
        }
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
