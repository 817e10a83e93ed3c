package tj.somon.somontj.cloudMessaging

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Job 5: with the app started and a user signed in, the messaging service gets a new push token;
 * the work that it enqueues uploads the token for the user, and a refreshed token replaces it.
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

    @Test
    fun newAndRefreshedTokensReachTheServer() {
        app = AppMenu(server, "+10000000001")
        val alice = server.store.users.values.single { it.phone == "+10000000001" }
        val messaging = Robolectric.buildService(PushListenerService::class.java).create().get()

        for (token in listOf("fcm-1", "fcm-2")) {
            messaging.onNewToken(token)
            awaitShowing({ alice.pushToken }) { alice.pushToken == token }
        }
    }
}
