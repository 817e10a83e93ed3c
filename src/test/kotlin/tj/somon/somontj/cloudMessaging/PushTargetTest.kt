/*
 * Feeds data-only push messages straight into a newly created PushListenerService and reads back
 * what it posted through Robolectric's shadow NotificationManager. Each test signs in, sends one
 * message, then either starts the app from the intent saved in the notification's content
 * PendingIntent or inspects that intent directly. The server is stopped after each test, and the
 * app is closed only if a test opened one.
 */
package tj.somon.somontj.cloudMessaging

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.syverix.jacars.R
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
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.utils.AppSettings

/**
 * Job 4: a push that names the settings is shown on the app's channel, and its tap starts the app
 * on the menu tab's settings; an `antiblock` key points the app at the server it names.
 */
@RunWith(RobolectricTestRunner::class)
class PushTargetTest {
    private val server = BackendServer().start()
    /**
     * Nullable because only the settings test opens the menu; stop then skips closing it.
     */
    private var app: AppMenu? = null

    @After
    fun stop() {
        app?.close()
        server.stop()
    }

    private fun receive(data: Map<String, String>) {
        // A fresh service per message, created but never started, so only onMessageReceived runs.
        val service = Robolectric.buildService(PushListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
    }

    /**
     * All notifications posted in this test's application, so single() below also checks that the
     * push posted exactly one.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun settingsPushOpensTheSettings() {
        val alice = server.store.users.getValue(1)
        signIn(server, alice.phone)

        receive(mapOf("target" to "lc://settings/", "title" to "Settings", "text" to "Choose your notifications"))

        val shown = notifications().single()
        assertEquals("route_messages", shown.channelId)
        // The last intent saved by the content PendingIntent is what a tap would send, so starting
        // the menu with it stands in for the tap.
        app = AppMenu(server, alice.phone, shadowOf(shown.contentIntent).savedIntents.last())
        val settings = app!!.await<SettingsFragment>().requireView()
        val delete = settings.findViewById<TextView>(R.id.textDeleteAccount)
        awaitShowing { delete.isShown }
        assertEquals("Theme", settings.findViewById<TextView>(R.id.textSelectTheme).text.toString())
    }

    @Test
    fun antiblockPushSwitchesTheServerAndOthersOpenTheMainScreen() {
        signIn(server, null)
        // The same server under another host name, so the switch shows in the stored setting while
        // requests still reach this server.
        val mirror = server.address.replace("127.0.0.1", "localhost")

        receive(mapOf("antiblock" to mirror, "target" to "lc://publish/", "text" to "Moved"))

        // Checked right after receive returns, so the switch is already stored by the time
        // onMessageReceived ends.
        assertEquals(mirror, AppSettings.getAntiblockServer())
        val opened = shadowOf(notifications().single().contentIntent).savedIntents.last()
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        assertEquals("lc://publish/", opened.getStringExtra("push_or_deeplink"))
    }
}
