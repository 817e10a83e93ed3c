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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.utils.AppSettings

/**
 * Job 44: from the menu tab's "Log in" I give my number and get an SMS code; a wrong code is shown
 * refused, the sent one signs me in and offers a PIN, and back in the menu I see my account.
 */
@RunWith(RobolectricTestRunner::class)
class LogInBySmsTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu
    private lateinit var login: LogInScreen

    @After
    fun stop() {
        login.close()
        app.close()
        server.stop()
    }

    @Test
    fun theSentCodeSignsInAndAWrongCodeIsRefused() {
        val alice = server.store.users.getValue(1)
        app = AppMenu(server, null).open()
        app.tap("Log in")
        login = LogInScreen(server, intent = shadowOf(app.activity).nextStartedActivity)
        // The phone step: the bar on top, then the phone with its country code on its row, the terms and Next.
        val phoneStep = login.await<LogInFragment>().requireView()
        assertStepSeen(phoneStep, R.id.enterPhoneNumber, R.id.textInputPhone, R.id.rbAccept, R.id.textTerms, R.id.btnNext)
        assertOnOneRow(phoneStep.findViewById(R.id.textInputCode), phoneStep.findViewById(R.id.textInputPhone))
        login.enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()

        val screen = login.await<LogInVerifySmsCodeFragment>()
        val verify = screen.requireView()
        assertStepSeen(verify, R.id.codeSendTo, R.id.pinCode, R.id.textTimer, R.id.btnSignByCall)
        val code = server.store.sentCodes.getValue(alice.phone)
        val pin = verify.findViewById<TextView>(R.id.pinCode)
        val error = verify.findViewById<TextView>(R.id.textError)
        // Typing clears the error through the view model, which the binding applies on the next frame.
        login.typeCode(screen, if (code == "1111") "2222" else "1111")
        awaitShowing { error.visibility == View.VISIBLE }
        assertEquals("Wrong code.", error.text.toString())
        assertTrue(AppSettings.getToken().isNullOrEmpty())

        pin.text = code
        awaitShowing({ "token ${AppSettings.getToken()}, error '${error.text}'" }) { server.store.tokens[AppSettings.getToken()] == alice.id }
        login.acceptPinOffer()

        app.returnToApp()
        awaitShowing({ app.texts() }) { "Alice" in app.texts() && "Log out" in app.texts() }
    }
}
