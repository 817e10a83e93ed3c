package tj.somon.somontj.cloudMessaging

import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Job 5: with the app started and signed in, a new push token that Firebase hands the app's push
 * service reaches the server through the work the service enqueues, and a refreshed one replaces it.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenUploadTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    /**
     * The device's network is up, as Android tells those who listen for it: the host tells no one,
     * so WorkManager would keep the upload (which needs a network) waiting. WorkManager listens
     * through one callback for the whole JVM, registered by the first test that needed a network.
     */
    private fun networkUp() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        (12..28).forEach { shadowOf(capabilities).addCapability(it) }
        val shared = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null) as ConnectivityManager.NetworkCallback
        shared.onBlockedStatusChanged(network, false)
        shared.onCapabilitiesChanged(network, capabilities)
    }

    @Test
    fun newAndRefreshedTokensReachTheServer() {
        val alice = server.store.users.getValue(1)
        app = AppMenu(server, alice.phone)
        val service = Robolectric.buildService(PushListenerService::class.java).create().get()

        service.onNewToken("fcm-1")
        awaitShowing({ alice.pushToken }) { networkUp(); alice.pushToken == "fcm-1" }
        service.onNewToken("fcm-2")
        awaitShowing({ alice.pushToken }) { networkUp(); alice.pushToken == "fcm-2" }
        assertEquals("fcm-2", app.activity.prefManager.pushToken())
    }
}
