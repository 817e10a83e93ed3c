/*
 * Creates a PIN for a signed-in user and then signs that user in with it from a signed-out login
 * screen. The first half drives PinCodeCreateActivity through its entry and re-entry steps and
 * checks that the server's user record keeps the PIN. The second half opens LogInScreen with no
 * intent, so it signs out first, then reaches the PIN step from the phone number. There it checks
 * the step's layout, that a wrong PIN is refused, and that the right PIN issues a token and
 * records the sign-in.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen

/** Job 47: a signed-in user creates a PIN (entered twice); later the phone signs in with it, and a wrong PIN is refused. */
@RunWith(RobolectricTestRunner::class)
class PinCodeTest {
    private val server = BackendServer().start()
    private lateinit var login: LogInScreen

    @After
    fun stop() {
        login.close()
        server.stop()
    }

    private fun pinOf(fragment: Fragment) = fragment.requireView().findViewById<TextView>(R.id.pinCode)

    @Test
    fun aCreatedPinSignsInAndAWrongOneIsRefused() {
        val alice = server.store.users.getValue(1)
        // signIn stores a login token for Alice's phone, so the create screen acts for a signed-in
        // user.
        signIn(server, alice.phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), PinCodeCreateActivity::class.java)
            .putExtra("phone", alice.phone).putExtra("pinCodeLength", 4)
        // The four-digit entries typed below match the pinCodeLength extra of 4.
        val create = Robolectric.buildActivity(PinCodeCreateActivity::class.java, intent).setup().get()
        val pinHost = create.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shown() = pinHost.childFragmentManager.primaryNavigationFragment!!
        // The creation step below its bar: its title, the PIN and Skip.
        assertSeenInOrder(create.findViewById(R.id.toolbar), *listOf(R.id.pageActionText, R.id.pinCode, R.id.skipPinCodeCreation)
            .map { shown().requireView().findViewById<View>(it) }.toTypedArray())
        // A full first entry moves the graph to the re-enter step, and the same value typed there
        // finishes the activity.
        pinOf(shown()).text = "1212"
        awaitShowing { shown() is PinCodeCreateReenterFragment && shown().isResumed }
        pinOf(shown()).text = "1212"
        awaitShowing { create.isFinishing }
        // alice is the store's own user object, so this reads the PIN the server kept.
        assertEquals("1212", alice.pin)
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        // With no intent, LogInScreen calls signIn with a null phone and stores an empty login
        // token, so this login starts signed out.
        login = LogInScreen(server)
        // The number is Alice's after the country code; with a PIN kept for it, Next leads to the
        // PIN step instead of a code step.
        login.enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()
        val pinLogin = login.await<LogInPinCodeFragment>()
        // Signing in with it (a step with no bar): the prompt, the PIN, then the two other ways in, each a control 48dp tall and 16dp in.
        val pinStep = pinLogin.requireView()
        val ways = listOf(R.id.tvSignSmsCode, R.id.tvSignByCall).map { pinStep.findViewById<View>(it) }
        assertSeenInOrder(pinStep.findViewById(R.id.enterPinCodeText), pinStep.findViewById(R.id.pinCode), *ways.toTypedArray())
        val dp = pinStep.resources.displayMetrics.density
        (ways + pinStep.findViewById<View>(R.id.enterPinCodeText)).forEach { assertTrue(it.onScreen().left >= 16 * dp) }
        ways.forEach { assertTrue(it.height >= 48 * dp) }
        pinOf(pinLogin).text = "2121"
        val error = pinLogin.requireView().findViewById<TextView>(R.id.error)
        // The refusal arrives after the server answers, so the test waits for the text rather than
        // reading it at once.
        awaitShowing { error.text.isNotEmpty() }
        assertEquals("Wrong PIN code.", error.text.toString())

        pinOf(pinLogin).text = "1212"
        awaitShowing { login.activity.isFinishing }
        assertEquals(alice.id, server.store.tokens[AppSettings.getToken()])
        assertEquals(Activity.RESULT_OK, shadowOf(login.activity).resultCode)
        // A fresh PrefManager reads the stored preference, which shows the sign-in flag was saved
        // and not only held in memory.
        assertTrue(PrefManager(RuntimeEnvironment.getApplication(), Gson()).isSingIn)
    }
}
