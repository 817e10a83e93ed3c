package tj.somon.somontj.ui.settings.presentation.deleteaccount

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.utils.AppSettings

/**
 * Job 50: menu, Settings, "Delete account": the server sends me a code; a wrong code is shown
 * refused, the sent one deletes the account, and the app starts again signed out.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    /** The app's last alert (a sheet or another dialog may stand over it). */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeDeletesTheAccount() {
        val phone = "+10000000050"
        app = AppMenu(server, phone).open()
        app.tap("Settings")
        val settings = app.await<SettingsFragment>().requireView()
        val delete = settings.findViewById<TextView>(R.id.textDeleteAccount)
        awaitShowing { delete.isShown }
        assertEquals("Delete account", delete.text.toString())
        delete.performClick()
        awaitShowing { alert() != null }
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val verify = app.await<VerifyDeleteCodeFragment>().requireView()
        awaitShowing { server.store.sentCodes[phone] != null }
        // The code step below the menu's bar, which names it: where the code went, the code boxes, then the resend timer, apart.
        val bar = app.host.requireParentFragment().requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Delete account", bar.title.toString())
        assertSeenInOrder(bar, verify.findViewById(R.id.textTitle), verify.findViewById(R.id.pinCode), verify.findViewById(R.id.textResendTimer))
        assertTrue(verify.findViewById<TextView>(R.id.textResendTimer).text.matches(Regex("Send the code again in \\d+ s")))
        val pin = verify.findViewById<TextView>(R.id.pinCode)
        val error = verify.findViewById<TextView>(R.id.textError)
        pin.text = if (server.store.sentCodes[phone] == "1111") "2222" else "1111"
        awaitShowing { error.isShown && error.text.isNotEmpty() }
        assertEquals("Wrong code.", error.text.toString())
        assertTrue(server.store.users.values.any { it.phone == phone })

        // A sent code may begin with 0, and it is sent as typed.
        server.store.sentCodes[phone] = "0" + server.store.sentCodes.getValue(phone).drop(1)
        pin.text = server.store.sentCodes.getValue(phone)
        awaitShowing { server.store.users.values.none { it.phone == phone } && alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "The account was deleted." }
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitShowing { AppSettings.getToken().isNullOrEmpty() }
        assertEquals(AppActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component?.className)
    }
}
