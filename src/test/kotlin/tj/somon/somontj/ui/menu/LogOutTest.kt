package tj.somon.somontj.ui.menu

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.awaitShowing

/** Job 49: logging out from the menu removes my push token on the server, clears the session and restarts the app. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun logOutDropsThePushTokenAndTheSession() {
        val alice = server.store.users.getValue(1)
        alice.pushToken = "push-49"
        tab = MenuTab(server, alice.phone)
        AppSettings.setPushToken("push-49")
        val menu = tab.menu()
        awaitShowing { (menu.provideState().value as MenuState.UiState).menu.contains(MenuItem.LOG_OUT) }

        menu.processUIEvent(MenuEvent.ClearCredentials)
        awaitShowing({ "push token ${alice.pushToken}" }) { tab.activity.isFinishing }
        assertNull(alice.pushToken)
        assertFalse(tab.prefs.isSingIn)
        assertEquals(AppActivity::class.java.name, shadowOf(tab.activity).nextStartedActivity.component?.className)
    }
}
