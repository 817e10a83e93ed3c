/*
 * Signs Alice in and opens the menu, taps "Log out", and confirms in the Compose dialog that
 * follows. After confirming, it checks three things: the server dropped her push token, the app's
 * sign-in flag is cleared, and the app restarted itself.
 */
package tj.somon.somontj.ui.menu

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.utils.AppSettings
import androidx.compose.ui.semantics.SemanticsActions

/** Job 49: "Log out" in the menu, confirmed, removes my push token on the server, clears the session and restarts the app. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun logOutDropsThePushTokenAndTheSession() {
        val alice = server.store.users.getValue(1)
        // The same token goes on the server's user and into the app settings, so logging out has a
        // token to remove, which assertNull checks.
        alice.pushToken = "push-49"
        app = AppMenu(server, alice.phone).open()
        AppSettings.setPushToken("push-49")
        app.tap("Log out")

        // Gathers the semantics nodes of every showing dialog, then calls wakeCompose so each poll
        // lets Compose move on.
        fun confirmation() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { it.window!!.decorView.composeNodes() }.also { wakeCompose() }
        awaitShowing({ confirmation().map { it.text } }) { confirmation().count { it.text == "Log out" } == 2 }
        // The confirmation's title and its button both read "Log out": the button comes last.
        var button = confirmation().last { it.text == "Log out" }
        // The text node may sit inside its clickable; walk up parents until one carries OnClick.
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
        awaitShowing({ "push token ${alice.pushToken}" }) { app.activity.isFinishing }
        assertNull(alice.pushToken)
        assertFalse(app.activity.prefManager.isSingIn)
        // The restart shows as AppActivity being the next activity started.
        assertEquals(AppActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component?.className)
    }
}
