package tj.somon.somontj.ui.login

import android.view.View
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.awaitShowing

/** Job 45: with calls offered first, the phone gets a call code; a wrong code is shown refused and the right one signs a new user in and asks for a name. */
@RunWith(RobolectricTestRunner::class)
class LogInByCallTest {
    private val server = BackendServer().start()
    private lateinit var login: LogInScreen

    @After
    fun stop() {
        login.close()
        server.stop()
    }

    @Test
    fun theCallCodeSignsInAndAWrongOneIsRefused() {
        val phone = "+10000000045"
        login = LogInScreen(server)
        login.model.authTypes.value = listOf("call", "sms")
        val next = login.enterPhone("0000000045").findViewById<View>(R.id.btnNext)
        awaitShowing { next.isEnabled }
        next.performClick()

        val verify = login.await<LogInVerifyCallCodeFragment>()
        assertStepSeen(verify.requireView(), R.id.textInfo, R.id.pinCode, R.id.textTimer, R.id.btnSignBySms)
        val code = server.store.sentCodes.getValue(phone)
        val pin = verify.requireView().findViewById<TextView>(R.id.pinCode)
        val error = verify.requireView().findViewById<TextView>(R.id.textError)
        // Typing clears the error through the view model, which the layout's binding applies on the next
        // frame, as a device does long before the server answers; otherwise that frame hides the refusal.
        login.typeCode(verify, if (code == "1111") "2222" else "1111")
        awaitShowing { error.visibility == View.VISIBLE }
        assertEquals("Wrong code.", error.text.toString())
        assertTrue(AppSettings.getToken().isNullOrEmpty())

        pin.text = code
        awaitShowing({ "token ${AppSettings.getToken()}, error '${error.text}', started ${org.robolectric.Shadows.shadowOf(login.activity).peekNextStartedActivity()}" }) {
            verify.parentFragmentManager.findFragmentByTag("change_name") != null
        }
        val user = server.store.users.values.single { it.phone == phone }
        assertEquals(user.id, server.store.tokens[AppSettings.getToken()])
    }
}
