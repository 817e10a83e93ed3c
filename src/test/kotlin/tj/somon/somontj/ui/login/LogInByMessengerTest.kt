package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.view.EditTextComponent

/**
 * Jobs 46 and 48: the messenger login sends the server's session to the support number; back in
 * the app the new phone is signed in, asked for a name (which the server keeps), then offered a PIN.
 */
@RunWith(RobolectricTestRunner::class)
class LogInByMessengerTest {
    private val server = BackendServer().start()
    private lateinit var login: LogInScreen

    @After
    fun stop() {
        login.close()
        server.stop()
    }

    @Test
    fun theConfirmedSessionSignsInAndAsksForAName() {
        login = LogInScreen(server)
        val button = login.enterPhone("0000000046").findViewById<View>(R.id.btnWhatsApp)
        awaitShowing { button.visibility == View.VISIBLE && button.isEnabled }
        button.performClick()

        awaitShowing { shadowOf(login.activity).peekNextStartedActivityForResult() != null }
        val sent = shadowOf(login.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, sent.intent.action)
        assertEquals("/10000000000", sent.intent.data!!.path)
        assertTrue(sent.intent.data!!.getQueryParameter("text")!!.startsWith("LOGIN-"))

        shadowOf(login.activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null)
        val user = { server.store.users.values.single { it.phone == "+10000000046" } }
        awaitShowing { login.activity.supportFragmentManager.fragments.any { it.tag == "change_name" } || login.host.childFragmentManager.fragments.any { it.tag == "change_name" } }
        assertEquals(user().id, server.store.tokens[AppSettings.getToken()])
        val dialog = (login.host.childFragmentManager.fragments + login.activity.supportFragmentManager.fragments)
            .first { it.tag == "change_name" } as DialogFragment
        awaitShowing { dialog.isResumed }
        val alert = dialog.dialog as AlertDialog
        // The name field is inset as its title ("Your name") is, not edge to edge.
        val title = alert.findViewById<TextView>(android.R.id.message)!!
        val field = alert.findViewById<EditTextComponent>(R.id.pnlName)!!.onScreen()
        assertEquals(title.onScreen().left + title.paddingLeft, field.left)
        assertEquals(title.onScreen().right - title.paddingRight, field.right)
        alert.findViewById<EditTextComponent>(R.id.pnlName)!!.editText!!.setText("Nadia")
        // A valid name shows the check, not the error icon, though the field keeps its error area.
        val status = alert.findViewById<ImageView>(com.google.android.material.R.id.text_input_start_icon)!!
        assertEquals(R.drawable.ic_check_circle_24dp_old, shadowOf(status.drawable).createdFromResId)
        val save = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        awaitShowing { save.isEnabled }
        // A save that fails (the server timing out) leaves Save usable for another try.
        server.timingOut += "items/user_settings/"
        save.performClick()
        awaitShowing { save.isEnabled }
        server.timingOut.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        save.performClick()

        awaitShowing({ "name '${user().name}'" }) { user().name == "Nadia" && shadowOf(login.activity).peekNextStartedActivityForResult() != null }
        val pinOffer = shadowOf(login.activity).nextStartedActivityForResult.intent
        assertEquals(PinCodeCreateActivity::class.java.name, pinOffer.component?.className)
        assertEquals("+10000000046", pinOffer.getStringExtra("phone"))
    }
}
