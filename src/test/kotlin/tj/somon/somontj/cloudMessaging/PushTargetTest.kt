package tj.somon.somontj.cloudMessaging

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings

/**
 * Job 4: a push that names one of my adverts is shown on the app's channel and opens that advert's
 * card; an `antiblock` key points the app at the server it names.
 */
@RunWith(RobolectricTestRunner::class)
class PushTargetTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private fun receive(data: Map<String, String>) {
        val service = Robolectric.buildService(PushListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun myAdvertPushOpensItsCard() {
        val alice = server.store.users.getValue(1)
        val advert = server.store.adverts.values.first { it.userId == alice.id }
        signIn(server, alice.phone)

        receive(mapOf("target" to "lc://myAds/${advert.id}", "title" to "Your advert", "text" to "was published"))

        val shown = notifications().single()
        assertEquals("route_messages", shown.channelId)
        val opened = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(PersonalAdvertActivity::class.java.name, opened.component!!.className)
        assertEquals(advert.id, opened.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1))
    }

    @Test
    fun antiblockPushSwitchesTheServerAndOthersOpenTheMainScreen() {
        signIn(server, null)
        val mirror = server.address.replace("127.0.0.1", "localhost")

        receive(mapOf("antiblock" to mirror, "target" to "lc://publish/", "text" to "Moved"))

        assertEquals(mirror, AppSettings.getAntiblockServer())
        val opened = shadowOf(notifications().single().contentIntent).savedIntents.last()
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        assertEquals("lc://publish/", opened.getStringExtra("push_or_deeplink"))
    }
}
