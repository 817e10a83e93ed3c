package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.awaitShowing

/** Job 46: the messenger login sends the server's session to the support number, and the return to the app signs the phone in. */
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
    fun theConfirmedSessionSignsIn() {
        login = LogInScreen(server)
        val button = login.enterPhone("0000000046").findViewById<View>(R.id.btnWhatsApp)
        awaitShowing { button.visibility == View.VISIBLE }
        button.performClick()

        awaitShowing { shadowOf(login.activity).peekNextStartedActivityForResult() != null }
        val sent = shadowOf(login.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, sent.intent.action)
        val uri = sent.intent.data!!
        assertEquals("/10000000000", uri.path)
        assertTrue(uri.getQueryParameter("text")!!.startsWith("LOGIN-"))

        shadowOf(login.activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null)
        awaitShowing { login.activity.isFinishing }
        val user = server.store.users.values.single { it.phone == "+10000000046" }
        assertEquals(user.id, server.store.tokens[AppSettings.getToken()])
        assertEquals(Activity.RESULT_OK, shadowOf(login.activity).resultCode)
    }
}
