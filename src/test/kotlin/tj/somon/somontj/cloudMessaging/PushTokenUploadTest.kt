package tj.somon.somontj.cloudMessaging

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.runWorker
import tj.somon.somontj.utils.AppSettings

/**
 * Job 5: the worker that the app's Hilt worker factory builds uploads a new push token for the
 * signed-in user, and a refreshed token replaces it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenUploadTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun newAndRefreshedTokensReachTheServer() {
        AppSettings.storeAntiblockServer(server.address)
        val prefManager = PrefManager(Application.instance, Gson())
        prefManager.setLoginToken(server.store.login("+10000000001"))
        prefManager.enableTokenSending()
        val alice = server.store.users.values.single { it.phone == "+10000000001" }

        assertEquals(ListenableWorker.Result.success(), runWorker(PushTokenUploadWorker::class.java, workDataOf("net.syverix.jacars.EXTRA_PUSH_TOKEN" to "fcm-1")))
        assertEquals("fcm-1", alice.pushToken)
        assertTrue(prefManager.isTokenSent)

        assertEquals(ListenableWorker.Result.success(), runWorker(PushTokenUploadWorker::class.java, workDataOf("net.syverix.jacars.EXTRA_PUSH_TOKEN" to "fcm-2")))
        assertEquals("fcm-2", alice.pushToken)
        assertEquals("fcm-2", prefManager.pushToken())
    }
}
